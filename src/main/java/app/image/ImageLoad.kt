package app.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.base.ext.isHostDestroyed
import app.image.glide.IfGlide
import g.d.a.j_2
import g.d.a.o.s.k_2
import kotlin.reflect.KClass

fun ImageView.load(model: Any?, block: (j_2<Drawable>.() -> Unit)? = null) {
    // Skips loading once the host is destroyed.
    if (isHostDestroyed()) {
        return
    }
    // type is fixed to Drawable, so only the Drawable branch runs.
    val type: KClass<*> = Drawable::class
    when (type) {
        Drawable::class -> {
            var request = IfGlide.with(this)
                .asDrawable()
                .load(model)
            // Int models get these defaults before block runs, so block can override them.
            if (model is Int) {
                request = request.M(true).L(k_2.a_4)
            }
            (block as? (j_2<Drawable>.() -> Unit))?.invoke(request)
            request.into(this)
        }

        Bitmap::class -> {
            var request = IfGlide.with(this)
                .asBitmap()
                .load(model)
            if (model is Int) {
                request = request.M(true).L(k_2.a_4)
            }
            @Suppress("UNCHECKED_CAST")
            (block as? (j_2<Bitmap>.() -> Unit))?.invoke(request)
            request.into(this)
        }

        else -> {
            throw RuntimeException("you must use Drawable or Bitmap")
        }
    }
}
