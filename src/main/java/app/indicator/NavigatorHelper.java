/*
 * Keeps selection and paging-progress state for a row of page titles and passes each change on to
 * the matching title view inside a CommonNavigator host. onPageSelected and onPageUnselected send
 * select or deselect to the child at the index and record it in mSelectedFlags. onPageUnselected
 * may also scroll the strip toward mCurrentIndex. onEnter and onLeave forward fractional progress
 * only when a gating test passes, and store the entered share in mPercentCache. Call reset with
 * the new count whenever the titles change, since both caches are keyed by index.
 */
package app.indicator;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.indicator.navigator.adapter.PagerTitleView;
import app.indicator.navigator.model.PositionData;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class NavigatorHelper {
  /**
   * Passed to each title callback as totalCount and set by reset.
   */
  public int mTotalCount;
  /**
   * Read by the gating tests in onEnter and onLeave; mCurrentIndex is also the scroll target in
   * onPageUnselected, and this class never assigns either field.
   */
  public int mCurrentIndex;
  public int mPreviousIndex;
  public float mLastOffset;
  public int mScrollState;
  public boolean mFollowTouch;
  public NavigatorHost mNavigator;
  public SparseBooleanArray mSelectedFlags = new SparseBooleanArray();
  /**
   * Entered share per title index, from 0 to 1: onEnter stores enterPercent, onLeave stores 1
   * minus leavePercent, and a missing entry reads as 0.
   */
  public SparseArray<Float> mPercentCache = new SparseArray<>();

  /**
   * Clears both per-index caches so flags and percents from an old title set don't carry over to
   * the new indexes.
   */
  public void reset(int totalCount) {
    mTotalCount = totalCount;
    mSelectedFlags.clear();
    mPercentCache.clear();
  }

  public final void onPageSelected(int index) {
    if (mNavigator != null) {
      int totalCount = mTotalCount;
      CommonNavigator commonNavigator = (CommonNavigator) mNavigator;
      if (commonNavigator.mTitleContainer != null) {
        View currentView = commonNavigator.mTitleContainer.getChildAt(index);
        if (currentView instanceof PagerTitleView) {
          ((PagerTitleView) currentView).onSelected(index, totalCount);
        }
      }
    }
    // Recorded even when no navigator is attached.
    mSelectedFlags.put(index, true);
  }

  /**
   * Deselects the title and may also scroll the title strip so the selected title comes into
   * view.
   */
  public final void onPageUnselected(int index) {
    if (mNavigator != null) {
      int totalCount = mTotalCount;
      CommonNavigator commonNavigator = (CommonNavigator) mNavigator;
      if (commonNavigator.mTitleContainer != null) {
        View currentView = commonNavigator.mTitleContainer.getChildAt(index);
        if (currentView instanceof PagerTitleView) {
          ((PagerTitleView) currentView).onDeselected(index, totalCount);
        }
        if (!commonNavigator.mAdjustMode) {
          if (!commonNavigator.mFollowTouch && commonNavigator.mScrollView != null && commonNavigator.mPositionDataList.size() > 0) {
            // Clamp to the last position entry: with 5 entries and mCurrentIndex 7, location is 4.
            // The target is the current page, not the index being deselected.
            int location = Math.min(commonNavigator.mPositionDataList.size() - 1, mCurrentIndex);
            PositionData totalPosition = commonNavigator.mPositionDataList.get(location);
            if (commonNavigator.mEnablePivotScroll) {
              // Scroll so the title's center sits at the pivot fraction of the scroll view width
              float leftDiff = totalPosition.getCenterX() - commonNavigator.mScrollView.getWidth() * commonNavigator.mScrollPivotX;
              // Example: a center of 300, a width of 400 and a pivot of 0.5 give 300 - 200 = 100.
              if (commonNavigator.mSmoothScroll) {
                commonNavigator.mScrollView.smoothScrollTo((int) leftDiff, 0);
              } else {
                commonNavigator.mScrollView.scrollTo((int) leftDiff, 0);
              }
            } else {
              // Scroll only as far as needed to bring the title fully into view
              if (commonNavigator.mScrollView.getScrollX() > totalPosition.mLeft) {
                if (commonNavigator.mSmoothScroll) {
                  commonNavigator.mScrollView.smoothScrollTo(totalPosition.mLeft, 0);
                } else {
                  commonNavigator.mScrollView.scrollTo(totalPosition.mLeft, 0);
                }
              } else if (commonNavigator.mScrollView.getScrollX() + commonNavigator.getWidth() < totalPosition.mRight) {
                if (commonNavigator.mSmoothScroll) {
                  commonNavigator.mScrollView.smoothScrollTo(totalPosition.mRight - commonNavigator.getWidth(), 0);
                } else {
                  commonNavigator.mScrollView.scrollTo(totalPosition.mRight - commonNavigator.getWidth(), 0);
                }
              }
            }
          }
        }
      }
    }
    mSelectedFlags.put(index, false);
  }

  public final void onEnter(int index, float enterPercent, boolean leftToRight, boolean force) {
    // Neighbours of the current page are only updated until they have fully entered
    if (mFollowTouch || index == mPreviousIndex || mScrollState == ViewPager.SCROLL_STATE_DRAGGING || (index == mCurrentIndex - 1 || index == mCurrentIndex + 1) && mPercentCache.get(index, 0.0F) != 1.0F || force) {
      if (mNavigator != null) {
        int totalCount = mTotalCount;
        CommonNavigator commonNavigator = (CommonNavigator) mNavigator;
        if (commonNavigator.mTitleContainer != null) {
          View enterView = commonNavigator.mTitleContainer.getChildAt(index);
          if (enterView instanceof PagerTitleView) {
            ((PagerTitleView) enterView).onEnter(index, totalCount, enterPercent, leftToRight);
          }
        }
      }
      // Stored only when the update ran, so a skipped neighbour keeps its last value.
      mPercentCache.put(index, enterPercent);
    }
  }

  public final void onLeave(int index, float leavePercent, boolean leftToRight, boolean force) {
    // Unlike onEnter, there is no neighbour case: only the current page, follow-touch, dragging or
    // force lets the update run.
    if (mFollowTouch || index == mCurrentIndex || mScrollState == ViewPager.SCROLL_STATE_DRAGGING || force) {
      if (mNavigator != null) {
        int totalCount = mTotalCount;
        CommonNavigator commonNavigator = (CommonNavigator) mNavigator;
        if (commonNavigator.mTitleContainer != null) {
          View leaveView = commonNavigator.mTitleContainer.getChildAt(index);
          if (leaveView instanceof PagerTitleView) {
            ((PagerTitleView) leaveView).onLeave(index, totalCount, leavePercent, leftToRight);
          }
        }
      }
      // Stored as the entered share: a leavePercent of 0.3 becomes 0.7, which onEnter's neighbour
      // test compares against 1.0.
      mPercentCache.put(index, 1.0F - leavePercent);
    }
  }

  /**
   * A marker type only; the select, deselect, enter and leave callbacks cast it to
   * CommonNavigator, so any other host fails there with ClassCastException.
   */
  public interface NavigatorHost {}
}
