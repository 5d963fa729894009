package app.launch.di

import android.animation.ArgbEvaluator
import android.content.Context
import android.util.TypedValue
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
    fun createJob(): Job = SupervisorJob()

    @JvmStatic
    fun <T> listOf(element: T): List<T> = java.util.Collections.singletonList(element)

    @JvmStatic
    fun logError(e: Throwable) = Logger.proxy.logWarn(android.util.Log.getStackTraceString(e))

    @JvmStatic
    fun dpToPx(context: Context, dp: Number): Int = dpToPxInt(context, dp)

    @JvmStatic
    fun evaluateColor(fraction: Float, startColor: Int, endColor: Int): Int =
        ArgbEvaluator().evaluate(fraction, startColor, endColor) as Int
}

/** dp to px, the one helper that every dp conversion calls. */
fun dpToPx(context: Context, dp: Number): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)

fun dpToPxInt(context: Context, dp: Number): Int = (dpToPx(context, dp) + 0.5f).toInt()
