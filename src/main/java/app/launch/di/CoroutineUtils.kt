package app.launch.di

import android.animation.ArgbEvaluator
import android.content.Context
import android.util.TypedValue
import androidx.fragment.app.Fragment
import app.room.util.getMatchEvent
import app.room.util.getPageName
import io.belvinor.android.karaoke.data.entity.MatchEvent
import app.log.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch as launchIn
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The small helpers that the code calls through one class of statics (Java callers pass
 * `launch`'s default arguments as nulls, as compiled Kotlin does).
 */
object CoroutineUtils {
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int,
        marker: Any?
    ): Job = scope.launchIn(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)

    @JvmStatic
    fun logError(e: Throwable) = Logger.proxy.logWarn(android.util.Log.getStackTraceString(e))

    @JvmStatic
    fun dpToPx(context: Context, dp: Number): Int = dpToPxInt(context, dp)

    @JvmStatic
    fun evaluateColor(fraction: Float, startColor: Int, endColor: Int): Int =
        ArgbEvaluator().evaluate(fraction, startColor, endColor) as Int

    /** The graph's application CoroutineScope (AppComponent): a supervisor job on the default dispatcher. */
    @JvmStatic
    fun applicationScope(): CoroutineScope = CoroutineScope(SupervisorJob() + kotlinx.coroutines.Dispatchers.Default)

    /** The graph's IO dispatcher (AppComponent). */
    @JvmStatic
    fun ioDispatcher(): kotlinx.coroutines.CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO

    /** The room's match event from a room page's arguments (app.room.util.getMatchEvent). */
    @JvmStatic
    fun getMatchEvent(fragment: Fragment): MatchEvent = fragment.getMatchEvent()

    /** The room page's "pageName" argument, which the room screen fills with the room id. */
    @JvmStatic
    fun getPageName(fragment: Fragment): String = fragment.getPageName()

    /** Lays text out as textView would, width wide (null: the view's width less its paddings). */
    fun buildStaticLayout(textView: android.widget.TextView, text: CharSequence, width: Int?): android.text.StaticLayout {
        val w = width ?: (textView.width - textView.compoundPaddingLeft - textView.compoundPaddingRight)
        return android.text.StaticLayout.Builder.obtain(text, 0, text.length, textView.paint, w.coerceAtLeast(0))
            .setLineSpacing(textView.lineSpacingExtra, textView.lineSpacingMultiplier)
            .setIncludePad(textView.includeFontPadding)
            .build()
    }
}

/** dp to px, the one helper that every dp conversion calls. */
fun dpToPx(context: Context, dp: Number): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)

fun dpToPxInt(context: Context, dp: Number): Int = (dpToPx(context, dp) + 0.5f).toInt()
