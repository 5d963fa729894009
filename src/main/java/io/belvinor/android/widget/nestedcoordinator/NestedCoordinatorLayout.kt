/*
 * Sends nested scroll callbacks through CoordinatorLayout's own handling, which passes them to the
 * children's behaviors, and keeps some state around them. onNestedPreScroll sets scrollState to 1
 * before the behaviors run. onNestedScroll sets it to 3 when any distance was left unconsumed, and
 * onStopNestedScroll records the target. NestedAppBarLayout's behavior casts its parent to this
 * class to reach scrollState and the five-argument dispatchNestedPreScroll.
 */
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
     * Empty, so requests to switch this view's own nested scrolling as a child leave it unchanged.
     */
    override fun setNestedScrollingEnabled(enabled: Boolean) {}
    fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean = false

    /**
     * Accepts exactly what CoordinatorLayout accepts, which depends on the children's behaviors;
     * the app bar behavior accepts every nested scroll.
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean =
        super.onStartNestedScroll(child, target, axes, type)

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        return super.onNestedPreFling(target, velocityX, velocityY)
    }

    /**
     * Holds a strong reference to the last stopped target until the next stop replaces it.
     */
    private var nestedScrollTarget: View? = null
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
        // The behaviors report what they consumed to the child.
        super.onNestedPreScroll(target, dx, dy, consumed, type)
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
        // Every scroll reaches CoordinatorLayout's behaviors; leftover distance also sets the state.
        if (dxUnconsumed != 0 || dyUnconsumed != 0) {
            super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed)
            scrollState = 3
        } else {
            super.onNestedScroll(
                target, dxConsumed, dyConsumed,
                dxUnconsumed, dyUnconsumed, type, consumed
            )
        }
    }
}
