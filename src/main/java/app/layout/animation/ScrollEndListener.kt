/*
 * When an animation ends, makes targetIndex the layout manager's current position and reports the
 * selection. Because Android also calls onAnimationEnd after a cancel, a cancelled scroll still
 * selects the target.
 */
package app.layout.animation

import android.animation.Animator
import io.belvinor.android.widget.layoutmanager.SquareLayoutManager

class ScrollEndListener(
    private val layoutManager: SquareLayoutManager,
    private val targetIndex: Int
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animator: Animator) {
        with(layoutManager) {
            // Skips the callback when the manager already sits on the target, so a selection is
            // not reported twice.
            if (currentPosition != targetIndex) {
                // The callback runs before currentPosition is updated, so during the callback it
                // still holds the previous index.
                onPositionSelected(targetIndex)
                currentPosition = targetIndex
            }
        }
    }

    override fun onAnimationRepeat(animator: Animator) {}

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationStart(animator: Animator) {}
}
