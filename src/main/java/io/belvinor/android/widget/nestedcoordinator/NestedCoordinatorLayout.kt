package io.belvinor.android.widget.nestedcoordinator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.NestedScrollingParent2

class NestedCoordinatorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CoordinatorLayout(context, attrs),
    NestedScrollingParent2 {

    /**
     * Requests to change nested scrolling are ignored.
     */
    override fun setNestedScrollingEnabled(enabled: Boolean) {}
    fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean = false

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean = false

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        return super.onNestedPreFling(target, velocityX, velocityY)
    }

    private var nestedScrollTarget: View? = null
    /**
     * Starts at 0. It is set to 1 on pre-scroll and by a dragging behavior, and to 3 when a nested
     * scroll has distance left over.
     */
    var scrollState: Int = 0

    override fun onStopNestedScroll(target: View, type: Int) {
        super.onStopNestedScroll(target, type)
        nestedScrollTarget = target
    }

    override fun onNestedPreScroll(
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        scrollState = 1
        // Reports nothing consumed to the child.
        consumed.fill(0)
        // dispatch the raw nested pre-scroll
        dispatchNestedPreScroll(dx, dy, null, null, type)
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        // Any leftover distance clears consumed and skips super; only fully consumed scrolls reach
        // CoordinatorLayout.
        if (dxUnconsumed != 0 || dyUnconsumed != 0) {
            consumed.fill(0)
            scrollState = 3
        } else {
            super.onNestedScroll(
                target, dxConsumed + 0, dyConsumed + 0,
                dxUnconsumed + 0, dyUnconsumed + 0, type, consumed
            )
        }
    }
}
