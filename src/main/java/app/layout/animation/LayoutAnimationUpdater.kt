package app.layout.animation

import android.animation.ValueAnimator
import io.belvinor.android.widget.layoutmanager.SquareLayoutManager

/**
 * 布局变化的 [ValueAnimator] 监听器
 *
 * @param layoutManager 正在使用的布局管理器
 * @param startX 滚动到横向某个位置的起始值
 * @param startY 滚动到纵向某个位置的起始值
 * @param xAxisDelta 沿横向变化的差值（`layoutScrollX = startX + animatedValue * (xAxisDelta / animDuration)`）
 * @param yAxisDelta 沿纵向变化的差值（`layoutScrollY = startY + animatedValue * (yAxisDelta / animDuration)`）
 * @param animDuration 动画时长
 */
class LayoutAnimationUpdater(
    private val layoutManager: SquareLayoutManager,
    private val startX: Float,
    private val xAxisDelta: Float,
    private val animDuration: Long,
    private val startY: Float,
    private val yAxisDelta: Float
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        layoutManager.scrollX = animDuration.toFloat().let { duration ->
            value * (xAxisDelta / duration) + startX
        }.toLong()
        layoutManager.scrollY = animDuration.toFloat().let { duration ->
            value * (yAxisDelta / duration) + startY
        }.toLong()
        layoutManager.requestLayout()
    }
}
