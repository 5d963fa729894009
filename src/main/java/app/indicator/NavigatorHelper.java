package app.indicator;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;

import app.indicator.navigator.adapter.PagerTitleView;
import app.indicator.navigator.model.PositionData;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Tracks page selection and scroll progress, and forwards select, deselect, enter and leave events
 * to child views that implement PagerTitleView.
 */
public class NavigatorHelper {
  public int mTotalCount;
  public int mCurrentIndex;
  public int mPreviousIndex;
  public float mLastOffset;
  public int mScrollState;
  public boolean mFollowTouch;
  /**
   * When set, this must be a CommonNavigator, because every event method casts it without a check.
   */
  public NavigatorHost mNavigator;
  public SparseBooleanArray mSelectedFlags = new SparseBooleanArray();
  public SparseArray<Float> mPercentCache = new SparseArray<>();

  /**
   * Drops all per-index flags and progress, so indexes from the previous page count do not carry
   * over.
   */
  public void reset(int totalCount) {
    mTotalCount = totalCount;
    mSelectedFlags.clear();
    mPercentCache.clear();
  }

  /**
   * A child that is missing or is not a PagerTitleView is skipped. The selected flag is recorded
   * even when no navigator is attached.
   */
  public final void onPageSelected(int index) {
    if (mNavigator != null) {
      int totalCount = mTotalCount;
      CommonNavigator commonNavigator = (CommonNavigator) mNavigator;
      if (commonNavigator.b != null) {
        View currentView = commonNavigator.b.getChildAt(index);
        if (currentView instanceof PagerTitleView) {
          ((PagerTitleView) currentView).onSelected(index, totalCount);
        }
      }
    }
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
      if (commonNavigator.b != null) {
        View currentView = commonNavigator.b.getChildAt(index);
        if (currentView instanceof PagerTitleView) {
          ((PagerTitleView) currentView).onDeselected(index, totalCount);
        }
        if (!commonNavigator.g_3) {
          if (!commonNavigator.k && commonNavigator.a_4 != null && commonNavigator.p.size() > 0) {
            // Clamps to the last position entry. With 5 entries, index 7 uses entry 4.
            int location = Math.min(commonNavigator.p.size() - 1, mCurrentIndex);
            PositionData totalPosition = commonNavigator.p.get(location);
            if (commonNavigator.h) {
              // Scroll so the title's center sits at the pivot fraction of the scroll view width
              float leftDiff = totalPosition.getCenterX() - commonNavigator.a_4.getWidth() * commonNavigator.i;
              if (commonNavigator.j) {
                commonNavigator.a_4.smoothScrollTo((int) leftDiff, 0);
              } else {
                commonNavigator.a_4.scrollTo((int) leftDiff, 0);
              }
            } else {
              // Scroll only as far as needed to bring the title fully into view
              if (commonNavigator.a_4.getScrollX() > totalPosition.mLeft) {
                if (commonNavigator.j) {
                  commonNavigator.a_4.smoothScrollTo(totalPosition.mLeft, 0);
                } else {
                  commonNavigator.a_4.scrollTo(totalPosition.mLeft, 0);
                }
              } else if (commonNavigator.a_4.getScrollX() + commonNavigator.getWidth() < totalPosition.mRight) {
                if (commonNavigator.j) {
                  // Aligns the title's right edge with the visible right edge. mRight 900 and
                  // width 400 scroll to 500.
                  commonNavigator.a_4.smoothScrollTo(totalPosition.mRight - commonNavigator.getWidth(), 0);
                } else {
                  commonNavigator.a_4.scrollTo(totalPosition.mRight - commonNavigator.getWidth(), 0);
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
    if (mFollowTouch || index == mPreviousIndex || mScrollState == 1 || (index == mCurrentIndex - 1 || index == mCurrentIndex + 1) && mPercentCache.get(index, 0.0F) != 1.0F || force) {
      if (mNavigator != null) {
        int totalCount = mTotalCount;
        CommonNavigator commonNavigator = (CommonNavigator) mNavigator;
        if (commonNavigator.b != null) {
          View enterView = commonNavigator.b.getChildAt(index);
          if (enterView instanceof PagerTitleView) {
            ((PagerTitleView) enterView).onEnter(index, totalCount, enterPercent, leftToRight);
          }
        }
      }
      // The cache holds how far each index has entered, from 0 to 1. A neighbour cached at 1.0 is
      // not updated again unless another condition holds.
      mPercentCache.put(index, enterPercent);
    }
  }

  /**
   * Only the current page is updated, unless the helper is following touch, the scroll state is 1,
   * or the call is forced.
   */
  public final void onLeave(int index, float leavePercent, boolean leftToRight, boolean force) {
    if (mFollowTouch || index == mCurrentIndex || mScrollState == 1 || force) {
      if (mNavigator != null) {
        int totalCount = mTotalCount;
        CommonNavigator commonNavigator = (CommonNavigator) mNavigator;
        if (commonNavigator.b != null) {
          View leaveView = commonNavigator.b.getChildAt(index);
          if (leaveView instanceof PagerTitleView) {
            ((PagerTitleView) leaveView).onLeave(index, totalCount, leavePercent, leftToRight);
          }
        }
      }
      // The leave percent is stored as the entered fraction, so leaving 0.3 caches 0.7. This keeps
      // it comparable with the onEnter check.
      mPercentCache.put(index, 1.0F - leavePercent);
    }
  }

  public interface NavigatorHost {}
}
