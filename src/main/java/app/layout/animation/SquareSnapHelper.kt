/*
 * Snaps a SquareLayoutManager grid to whole items after flings and after scrolls end.
 * attachToRecyclerView makes this object the fling listener and adds scrollListener. A fast enough
 * fling is turned into item steps per axis by computeSnapDistance; these steps are clamped to the
 * grid and capped at three, and the target goes to animateToPosition. When scrolling goes idle
 * after movement, scrollListener animates to the child nearest the center, which findSnapView
 * finds. The orientation helpers and scroller are shared by all these paths.
 */
package app.layout.animation

import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.widget.layoutmanager.SquareLayoutManager
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * 辅助 [SquareLayoutManager] 在惯性滑动后“捕捉”居中的 [View]
 *
 **/
class SquareSnapHelper : RecyclerView.OnFlingListener() {

    /**
     * View currently attached; while it is null, onFling returns false and the idle snap does
     * nothing.
     */
    var recyclerView: RecyclerView? = null

    /**
     * Each helper is created on first use and then reused.
     */
    var verticalHelper: OrientationHelper? = null
    var horizontalHelper: OrientationHelper? = null

    /**
     * Used only to predict how far a fling would travel; it is built on each attach.
     */
    var scroller: Scroller? = null

    /**
     * Takes over the flings and the scroll ends of [recyclerView], letting go of the previous one.
     */
    fun attachToRecyclerView(recyclerView: RecyclerView?) {
        // Attaching the same view again returns early, so its listeners are not added twice.
        if (this.recyclerView === recyclerView) return
        // The previous view is detached first, so it stops sending scroll and fling events here.
        this.recyclerView?.let {
            it.removeOnScrollListener(scrollListener)
            it.onFlingListener = null
        }
        this.recyclerView = recyclerView
        recyclerView?.let {
            it.addOnScrollListener(scrollListener)
            it.onFlingListener = this
            scroller = Scroller(it.context, DecelerateInterpolator())
        }
    }

    /**
     * Snaps on idle only when some movement was seen since the last snap, so idle state changes
     * without motion do not snap again.
     */
    val scrollListener = object : RecyclerView.OnScrollListener() {

        var scrolled: Boolean = false

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // The flag is cleared before snapping, so the next idle needs fresh movement.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && scrolled) {
                scrolled = false
                this@SquareSnapHelper.recyclerView?.layoutManager?.let {
                    // Only a SquareLayoutManager can animate; other managers are left where they
                    // stopped.
                    it.findSnapView()?.let { snapView ->
                        val snappedViewIndex = it.getPosition(snapView)
                        (it as? SquareLayoutManager)?.animateToPosition(snappedViewIndex)
                    }
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if ((dx != 0) || (dy != 0)) scrolled = true
        }
    }

    /**
     * Returns true only when a target index is found and its animation is started; false leaves
     * the fling to RecyclerView.
     */
    override fun onFling(velocityX: Int, velocityY: Int): Boolean {
        val layoutManager: RecyclerView.LayoutManager = recyclerView?.layoutManager ?: return false
        val minVelocity: Int = recyclerView?.minFlingVelocity ?: return false
        // The fling counts if either axis is faster than minFlingVelocity.
        if ((abs(velocityY) > minVelocity) || (abs(velocityX) > minVelocity)) {
            if (layoutManager !is SquareLayoutManager) return false
            var destinationPosition = RecyclerView.NO_POSITION // 判断目标位置
            val itemCount = layoutManager.itemCount
            if (itemCount != 0) {
                layoutManager.findSnapView()?.let {
                    val centeredChildIndex = layoutManager.getPosition(it)
                    if (centeredChildIndex != RecyclerView.NO_POSITION) {
                        var indexRelativeToLine = 0
                        // The horizontal step is skipped when vertical speed beats horizontal by
                        // more than 4000: vx 500 and vy 5000 differ by 4500, so there is no
                        // horizontal step.
                        if (layoutManager.canScrollHorizontally()
                            && (abs(velocityY) - abs(velocityX) <= 4000)
                        ) {
                            if (horizontalHelper == null) {
                                horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
                            }

                            // With only X velocity given, the scroller's finalX is the predicted
                            // travel.
                            indexRelativeToLine = computeSnapDistance(
                                layoutManager,
                                horizontalHelper!!, velocityX, 0
                            )
                        }
                        var indexRelativeToColumn = 0
                        // The mirror of the horizontal rule: the vertical step is skipped when
                        // horizontal speed beats vertical by more than 4000.
                        if (layoutManager.canScrollVertically()
                            && (abs(velocityX) - abs(velocityY) <= 4000)
                        ) {

                            indexRelativeToColumn = computeSnapDistance(
                                layoutManager,
                                getVerticalHelper(layoutManager), 0, velocityY
                            )
                        }
                        val columnCount = layoutManager.columnCount
                        val totalLine = layoutManager.visibleCount
                        val currentColumn = centeredChildIndex % columnCount + 1
                        val currentLine = centeredChildIndex / columnCount + 1
                        // Keeps the step inside the row. With 4 columns at column 3, a step of 2
                        // gives 5, which is at least 4, so the step becomes 1 and lands on column
                        // 4. A step of -5 gives -2, so the step becomes -2 and lands on column 1.
                        indexRelativeToLine = when {
                            currentColumn + indexRelativeToLine >= columnCount -> {
                                abs(columnCount - currentColumn)
                            }
                            currentColumn + indexRelativeToLine <= 0 -> {
                                -(currentColumn - 1)
                            }
                            else -> indexRelativeToLine
                        }
                        indexRelativeToColumn = run {
                            when {
                                currentLine + indexRelativeToColumn >= totalLine -> {
                                    abs(totalLine - currentLine)
                                }
                                currentLine + indexRelativeToColumn <= 0 -> {
                                    -(currentLine - 1)
                                }
                                else -> indexRelativeToColumn
                            }
                        }

                        // Both steps are capped at three either way, and line steps are scaled by
                        // columnCount into index offsets, so 5 lines in 4 columns give 12.
                        val lineCount = (if (indexRelativeToColumn > 0) {
                            min(3, indexRelativeToColumn)
                        } else {
                            max(-3, indexRelativeToColumn)
                        }) * columnCount

                        val offsetCount = if (indexRelativeToLine > 0) {
                            min(3, indexRelativeToLine)
                        } else {
                            max(-3, indexRelativeToLine)
                        }

                        // A zero net offset leaves NO_POSITION, so the fling is not consumed.
                        if (lineCount + offsetCount != 0) {
                            destinationPosition = centeredChildIndex + lineCount + offsetCount

                            // The target is clamped into 0 to itemCount - 1.
                            if (destinationPosition < 0) destinationPosition = 0

                            if (destinationPosition >= itemCount) destinationPosition = itemCount - 1
                        }

                    }
                }
            }
            if (destinationPosition == RecyclerView.NO_POSITION) return false // “没有找到该方向最近的一个Item”
            layoutManager.animateToPosition(destinationPosition)
            return true
        }
        return false
    }

    /**
     * Returns one shared instance, which the identity check in computeSnapDistance depends on.
     */
    fun getVerticalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        if (verticalHelper == null) verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
        return verticalHelper!!
    }

    /**
     * Simulates a fling from 0,0 with no bounds and turns the longer predicted travel into whole
     * items by dividing by item height for the vertical helper, or by item width otherwise. For
     * example, a finalX of 850 with a width of 300 gives 2.83, which rounds to 3. With no
     * children, or a manager that is not a SquareLayoutManager, the divider is 1, so the raw
     * distance comes back.
     */
    fun computeSnapDistance(
        layoutManager: RecyclerView.LayoutManager,
        dimensionHelper: OrientationHelper,
        velocityX: Int,
        velocityY: Int
    ): Int {
        scroller?.fling(
            0, 0, velocityX, velocityY,
            Int.MIN_VALUE, Int.MAX_VALUE, Int.MIN_VALUE, Int.MAX_VALUE
        )
        // The axis with the larger absolute travel is used; on a tie, Y wins.
        val deltaJump = if (abs(scroller?.finalX ?: return RecyclerView.NO_POSITION)
            > abs(scroller?.finalY ?: return RecyclerView.NO_POSITION)
        ) {
            scroller?.finalX ?: return RecyclerView.NO_POSITION
        } else {
            scroller?.finalY ?: return RecyclerView.NO_POSITION
        }

        val divider = if (layoutManager.childCount != 0
            && layoutManager is SquareLayoutManager
        ) (if (dimensionHelper === getVerticalHelper(layoutManager)) {
            layoutManager.itemHeight
        } else layoutManager.itemWidth).toFloat() else 1f
        // A non-positive item size gives 0 steps instead of dividing.
        if (divider <= 0f) return 0
        return (deltaJump / divider).roundToInt()
    }

    /**
     * Returns the child nearest the center of the padded area, or null when there are no children.
     * A later child replaces the best when it is closer on either axis, and it then sets both best
     * distances: a best of (10, 50) is replaced by (40, 20), because 20 < 50.
     */
    fun RecyclerView.LayoutManager.findSnapView(): View? {
        val helper = getVerticalHelper(this)
        if (horizontalHelper == null) horizontalHelper = OrientationHelper.createHorizontalHelper(this)
        return if (childCount == 0) null else run {
            // Centers are measured from the padded start using each helper's total space.
            val verticalCenter = helper.startAfterPadding + helper.totalSpace / 2
            val horizontalCenter = horizontalHelper!!.startAfterPadding + horizontalHelper!!.totalSpace / 2
            var absVertical = Int.MAX_VALUE
            var absHorizontal = Int.MAX_VALUE
            var closestChild: View? = null
            repeat(childCount) {
                val child = getChildAt(it)
                // Decorated bounds are used, so item decorations count toward the child's center.
                val childCenterY = helper.getDecoratedStart(child) + helper.getDecoratedMeasurement(child) / 2
                val verticalDelta = abs(childCenterY - verticalCenter)
                val childCenterX = horizontalHelper!!.getDecoratedStart(child) +
                        horizontalHelper!!.getDecoratedMeasurement(child) / 2
                val horizontalDelta = abs(childCenterX - horizontalCenter)
                if (verticalDelta < absVertical || horizontalDelta < absHorizontal) {
                    closestChild = child
                    absVertical = verticalDelta
                    absHorizontal = horizontalDelta
                }
            }
            closestChild
        }
    }
}
