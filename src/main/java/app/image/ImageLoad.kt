/*
 * Extension functions start Glide loads into an ImageView and return without loading when
 * isHostDestroyed reports the view's host as destroyed. The first takes an optional block that
 * adjusts the Drawable request before it is sent into the view. The second lets the reified type
 * pick the decoded form and hands the request to an ImageDisplayer to finish.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.base.ext.isHostDestroyed
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlin.reflect.KClass

fun ImageView.load(model: Any?, block: (RequestBuilder<Drawable>.() -> Unit)? = null) {
    if (isHostDestroyed()) {
        return
    }
    val type: KClass<*> = Drawable::class
    when (type) {
        Drawable::class -> {
            var request = Glide.with(this)
                .asDrawable()
                .load(model)
            if (model is Int) {
                // An Int model, such as a resource id, skips the memory cache and uses the ALL
                // disk cache strategy.
                request = request.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL)
            }
            // The block runs after the cache settings, so it can override them before into()
            // starts the load.
            block?.invoke(request)
            request.into(this)
        }

        Bitmap::class -> {
            var request = Glide.with(this)
                .asBitmap()
                .load(model)
            if (model is Int) {
                request = request.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL)
            }
            @Suppress("UNCHECKED_CAST")
            (block as? (RequestBuilder<Bitmap>.() -> Unit))?.invoke(request)
            request.into(this)
        }

        else -> {
            throw RuntimeException("you must use Drawable or Bitmap")
        }
    }
}

/**
 * T picks what Glide decodes, Drawable or Bitmap; the displayer starts the load into this view.
 */
inline fun <reified T : Any> ImageView.load(model: Any?, displayer: ImageDisplayer) {
    if (isHostDestroyed()) {
        return
    }
    val request = when (T::class) {
        Drawable::class -> Glide.with(this).asDrawable().load(model)
        Bitmap::class -> Glide.with(this).asBitmap().load(model)
        else -> throw RuntimeException("you must use Drawable or Bitmap")
    }
    // Nothing loads unless the displayer calls into() on the request.
    displayer.display(this, request)
}
