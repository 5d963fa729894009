/*
 * Lets an AppBarLayout move with nested scrolls and also with its own drags and flings inside a
 * NestedCoordinatorLayout. The view hands CoordinatorLayout a Behavior that collapses the bar by
 * the upward part of each nested pre-scroll. It passes leftover downward distance on to the
 * coordinator and records the target of each stopped nested scroll. On ACTION_DOWN that recorded
 * target decides whether the bar may take the touch. Drags past the touch slop move the offset
 * directly, and ACTION_UP starts an OverScroller fling that is stepped once per frame. The
 * behavior casts its parent to NestedCoordinatorLayout, so it needs that parent.
 */
package io.belvinor.android.widget.nestedcoordinator

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.OverScroller
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlin.math.roundToInt

class NestedAppBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppBarLayout(context, attrs), CoordinatorLayout.AttachedBehavior {

    /**
     * Returns a new Behavior on each call, so all touch and nested-scroll state lives in whichever
     * instance CoordinatorLayout keeps.
     */
    override fun getBehavior(): CoordinatorLayout.Behavior<AppBarLayout> {
        return Behavior()
    }

    /**
     * startTouch sets lastTouchY and activePointerId, and isDragging flips once movement passes
     * touchSlop. endTouch clears these and recycles the tracker; the intercept and touch callbacks
     * share all of this state.
     */
    class Behavior : AppBarLayout.Behavior() {

        /**
         * Tracks the vertical velocity of touch-move events, in pixels per second.
         */
        private var velocityTracker: VelocityTracker? = null

        // last y-coord of touch events
        private var lastTouchY = 0

        // indicate whether the user is dragging the layout
        private var isDragging = false

        /**
         * The target of the last stopped nested scroll;
         * decides whether a new touch may be intercepted.
         */
        private var nestedScrollTarget: WeakReference<View>? = null

        // system default TouchSlop value, see ViewConfiguration
        private var touchSlop = -1

        // the pointer whose position and velocity are tracked
        private var activePointerId = MotionEvent.INVALID_POINTER_ID

        private val nestedScrollConsumed = IntArray(2)
        private val nestedScrollOffset = IntArray(2)

        // upward scrolls collapse the layout
        override fun onNestedPreScroll(
            coordinatorLayout: CoordinatorLayout,
            child: AppBarLayout,
            target: View,
            dx: Int, dy: Int, consumed: IntArray,
            type: Int
        ) {
            // Only positive dy, the finger moving up, is taken here. Downward pre-scrolls leave
            // consumed untouched, so the target gets that whole distance first.
            if (dy > 0) {
                consumed[1] = scrollByClamped(child, dy)
            }
        }

        /**
         * Moves the offset by -dy, clamps it to [-totalScrollRange, 0] and returns what was
         * actually applied. Example: range 200, offset -150 and dy 80 give -230, which clamps to
         * -200, so 50 is returned; dy -40 at offset 0 clamps to 0 and returns 0.
         */
        private fun scrollByClamped(child: AppBarLayout, dy: Int): Int {
            val oldTop = topAndBottomOffset
            val offset = oldTop - dy
            val newTop = offset.coerceIn(-child.totalScrollRange, 0)
            topAndBottomOffset = newTop
            return oldTop - this.topAndBottomOffset
        }

        override fun onNestedScroll(
            coordinatorLayout: CoordinatorLayout,
            child: AppBarLayout,
            target: View,
            dxConsumed: Int, dyConsumed: Int,
            dxUnconsumed: Int, dyUnconsumed: Int,
            type: Int,
            consumed: IntArray
        ) {
            // Captured before super, because super may expand the bar by the unconsumed distance
            // and move child.top.
            val oldTop = child.top
            super.onNestedScroll(
                coordinatorLayout, child, target,
                dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed
            )
            // A negative dyUnconsumed is downward distance the child could not use. If the old top
            // is a full coordinator height or more above the screen, all of it is passed on;
            // otherwise only what the remaining space cannot take.
            if (dyUnconsumed < 0) {
                // Example: a coordinator height of 1000 and an old top of -900 leave 100. A
                // dyUnconsumed of -300 then passes -200, while -50 gives 50, which is capped to 0.
                // An old top of -1200 gives -200, so all -300 is passed on.
                val spaceAboveOldTop = coordinatorLayout.height + oldTop
                if (spaceAboveOldTop <= 0) {
                    (coordinatorLayout as NestedCoordinatorLayout).dispatchNestedPreScroll(
                        0, dyUnconsumed, null, null, type
                    )
                } else {
                    val remainDy = (dyUnconsumed + spaceAboveOldTop).coerceAtMost(0)
                    (coordinatorLayout as NestedCoordinatorLayout).dispatchNestedPreScroll(
                        0, remainDy, null, null, type
                    )
                }
            }
        }

        /**
         * Clears the recorded target because a new nested scroll has begun. It returns true
         * whatever super decides, so every nested scroll on any axis reaches this behavior.
         */
        override fun onStartNestedScroll(
            parent: CoordinatorLayout, child: AppBarLayout,
            directTargetChild: View, target: View,
            nestedScrollAxes: Int, type: Int
        ): Boolean {
            nestedScrollTarget = null
            super.onStartNestedScroll(
                parent, child, directTargetChild, target, nestedScrollAxes, type
            )
            return true
        }

        override fun onStopNestedScroll(
            coordinatorLayout: CoordinatorLayout, child: AppBarLayout,
            target: View, type: Int
        ) {
            super.onStopNestedScroll(coordinatorLayout, child, target, type)
            // Kept weakly so the behavior does not hold the scrolling view alive; startTouch reads
            // it on the next ACTION_DOWN.
            nestedScrollTarget = WeakReference(target)
        }

        override fun onInterceptTouchEvent(
            parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent
        ): Boolean {
            // Loaded on first use through the parent's context; onTouchEvent does the same in case
            // it runs first.
            if (touchSlop < 0) {
                touchSlop = ViewConfiguration.get(parent.context).scaledTouchSlop
            }

            // Once dragging, further moves are claimed without the slop check, and they return
            // before the velocity tracker sees the event.
            if (ev.action == MotionEvent.ACTION_MOVE && isDragging) {
                return true
            }

            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> startTouch(parent, child, ev)
                MotionEvent.ACTION_MOVE -> {
                    // activePointerId is set only when startTouch accepted the touch, so moves
                    // after a refused ACTION_DOWN never start a drag here.
                    if (activePointerId != MotionEvent.INVALID_POINTER_ID) {
                        val pointerIndex = ev.findPointerIndex(activePointerId)
                        // the tracked pointer may not be part of this event
                        if (pointerIndex != -1) {
                            val y = ev.getY(pointerIndex).toInt()
                            // lastTouchY moves only when the slop is passed, so small movements
                            // add up until they exceed it. Example: with slop 8 and a down at 400,
                            // a move to 405 stays below slop, and a move to 410 starts the drag.
                            if (abs(y - lastTouchY) > touchSlop) {
                                if (!isDragging) {
                                    isDragging = true
                                }
                                lastTouchY = y
                            }
                        }
                    }
                }
                MotionEvent.ACTION_UP -> endTouch(parent)
                MotionEvent.ACTION_CANCEL -> endTouch(parent)
            }

            velocityTracker?.addMovement(ev)

            // Returning true makes CoordinatorLayout send the rest of the gesture to onTouchEvent.
            return isDragging
        }

        /**
         * Returns true except for a move without the tracked pointer, so the parent keeps routing
         * this gesture here.
         */
        override fun onTouchEvent(
            parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent
        ): Boolean {
            if (touchSlop < 0) {
                touchSlop = ViewConfiguration.get(parent.context).scaledTouchSlop
            }

            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> startTouch(parent, child, ev)
                MotionEvent.ACTION_MOVE -> {
                    val pointerIndex = ev.findPointerIndex(activePointerId)
                    // the tracked pointer is not part of this event
                    if (pointerIndex == -1) {
                        return false
                    }
                    val y = ev.getY(pointerIndex).toInt()
                    // Positive when the finger moves up. Example: lastTouchY 500 and y 470 give dy
                    // 30, which scrollByClamped subtracts from the offset to collapse the bar.
                    val dy = lastTouchY - y
                    if (!isDragging && abs(dy) > touchSlop) {
                        if (!isDragging) {
                            isDragging = true
                        }
                    }

                    if (isDragging) {
                        // clear the previous nested-scroll buffers
                        (parent as NestedCoordinatorLayout).scrollState = 1
                        nestedScrollConsumed.fill(0)
                        nestedScrollOffset.fill(0)
                        scrollByClamped(child, dy)
                        lastTouchY = y
                    }
                }
                MotionEvent.ACTION_UP -> {
                    velocityTracker?.run {
                        addMovement(ev)
                        computeCurrentVelocity(1000)
                        // Read before endTouch recycles the tracker below; units of 1000 make this
                        // pixels per second.
                        val velocity = getYVelocity(activePointerId)
                        val minY = -child.totalScrollRange
                        val maxY = 0
                        val scroller = OverScroller(child.context)
                        // Starts from the current offset and is bounded to the same
                        // [-totalScrollRange, 0] range as drags. No overscroll distance is given,
                        // so the fling stops at those limits.
                        scroller.fling(
                            0, topAndBottomOffset, 0, velocity.roundToInt(),
                            0, 0, minY, maxY
                        )
                        // Steps the fling a frame at a time until the scroller finishes.
                        child.postOnAnimation(object : Runnable {
                            override fun run() {
                                if (scroller.computeScrollOffset()) {
                                    topAndBottomOffset = scroller.currY
                                    child.postOnAnimation(this)
                                }
                            }
                        })
                    }
                    endTouch(parent)
                }
                MotionEvent.ACTION_CANCEL -> endTouch(parent)
            }

            velocityTracker?.addMovement(ev)

            return true
        }

        /**
         * Resets dragging, then accepts the touch only if it lands on the bar and the last stopped
         * target allows it. A refused touch leaves activePointerId and the tracker as they were.
         */
        private fun startTouch(
            parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent
        ) {
            if (isDragging) {
                isDragging = false
            }
            val x = ev.x.toInt()
            val y = ev.y.toInt()
            // only when (x, y) is within the layout's bounds can we consume this MotionEvent.
            if (!parent.isPointInChildBounds(child, x, y)) {
                return
            }
            // With no recorded target (none has stopped yet, or a new nested scroll has begun),
            // the touch is allowed. A target whose reference was cleared refuses the touch.
            // Otherwise the target must be shown and unable to scroll further up.
            val canTouchIntercept = nestedScrollTarget?.run {
                get()?.run {
                    isShown && !canScrollVertically(-1)
                } ?: false
            } ?: true
            if (canTouchIntercept) {
                lastTouchY = y
                activePointerId = ev.getPointerId(ev.actionIndex)
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain()
                }
            }
        }

        private fun endTouch(
            parent: CoordinatorLayout
        ) {
            if (isDragging) {
                isDragging = false
            }
            activePointerId = MotionEvent.INVALID_POINTER_ID
            // apply keeps the old tracker as its receiver while the field is nulled, so the next
            // accepted startTouch obtains a fresh one.
            velocityTracker?.apply {
                recycle()
                velocityTracker = null
            }
        }

    }

}
