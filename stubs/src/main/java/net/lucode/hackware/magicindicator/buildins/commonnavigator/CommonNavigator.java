package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import app.indicator.NavigatorHelper;
import app.indicator.listener.PagerNavigator;
import app.indicator.navigator.adapter.NavigatorAdapter;
import app.indicator.navigator.adapter.PagerTitleView;
import app.indicator.navigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for MagicIndicator's CommonNavigator (the library is served by no registry here): a
 * row of the adapter's title views (equal widths in adjust mode, else scrollable), whose select,
 * enter and leave states follow the pager through NavigatorHelper.
 */
public class CommonNavigator extends FrameLayout implements PagerNavigator, NavigatorHelper.NavigatorHost {
  // Read by app.indicator.NavigatorHelper; mScrollPivotX is a fraction of the width.
  public HorizontalScrollView mScrollView;
  public LinearLayout mTitleContainer;
  public boolean mAdjustMode;
  public boolean mEnablePivotScroll;
  public float mScrollPivotX = 0.5F;
  public boolean mSmoothScroll = true;
  public boolean mFollowTouch = true;
  public List<PositionData> mPositionDataList = new ArrayList<>();
  private NavigatorAdapter mAdapter;
  private final NavigatorHelper mNavigatorHelper = new NavigatorHelper();

  public CommonNavigator(Context context) {
    super(context);
    mNavigatorHelper.mNavigator = this;
  }

  public boolean isAdjustMode() {
    return mAdjustMode;
  }

  public void setAdjustMode(boolean adjustMode) {
    this.mAdjustMode = adjustMode;
  }

  public NavigatorAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Unlike the library's CommonNavigator, which registers a data-set observer on its adapter and
   * rebuilds when the adapter reports a change, nothing here watches the adapter: the titles are
   * rebuilt only by this call while the view has a parent, or by onAttachToMagicIndicator.
   */
  public void setAdapter(NavigatorAdapter adapter) {
    mAdapter = adapter;
    if (getParent() != null) {
      init();
    }
  }

  /**
   * The library's version also lays out an indicator container and adds the indicator view that
   * its adapter supplies; this one builds only the title row, so no indicator is drawn.
   */
  private void init() {
    removeAllViews();
    mTitleContainer = new LinearLayout(getContext());
    if (mAdjustMode) {
      mScrollView = null;
      addView(mTitleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    } else {
      mScrollView = new HorizontalScrollView(getContext());
      mScrollView.setHorizontalScrollBarEnabled(false);
      mScrollView.addView(mTitleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
      addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
    int count = mAdapter == null ? 0 : mAdapter.getCount();
    mNavigatorHelper.reset(count);
    for (int i = 0; i < count; i++) {
      PagerTitleView titleView = mAdapter.getTitleView(getContext(), i);
      if (titleView instanceof View) {
        LinearLayout.LayoutParams lp = mAdjustMode
            ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0F)
            : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        mTitleContainer.addView((View) titleView, lp);
      }
    }
    if (count > 0) {
      onPageSelected(Math.min(mNavigatorHelper.mCurrentIndex, count - 1));
    }
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    mPositionDataList.clear();
    if (mTitleContainer != null) {
      for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
        View v = mTitleContainer.getChildAt(i);
        PositionData data = new PositionData();
        data.mLeft = v.getLeft();
        data.mTop = v.getTop();
        data.mRight = v.getRight();
        data.mBottom = v.getBottom();
        mPositionDataList.add(data);
      }
    }
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    if (position + 1 < mNavigatorHelper.mTotalCount && positionOffset > 0.0F) {
      mNavigatorHelper.onLeave(position, positionOffset, true, false);
      mNavigatorHelper.onEnter(position + 1, positionOffset, true, false);
    }
  }

  @Override
  public void onPageSelected(int position) {
    mNavigatorHelper.mPreviousIndex = mNavigatorHelper.mCurrentIndex;
    mNavigatorHelper.mCurrentIndex = position;
    for (int i = 0; i < mNavigatorHelper.mTotalCount; i++) {
      if (i == position) {
        mNavigatorHelper.onPageSelected(i);
        mNavigatorHelper.onEnter(i, 1.0F, false, true);
      } else {
        mNavigatorHelper.onPageUnselected(i);
        mNavigatorHelper.onLeave(i, 1.0F, false, true);
      }
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    mNavigatorHelper.mScrollState = state;
  }

  @Override
  public void onAttachToMagicIndicator() {
    init();
  }

  @Override
  public void onDetachFromMagicIndicator() {
  }
}
