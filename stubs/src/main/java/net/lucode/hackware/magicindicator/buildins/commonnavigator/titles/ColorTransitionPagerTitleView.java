package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

import app.launch.di.CoroutineUtils;

/**
 * Replacement for MagicIndicator's ColorTransitionPagerTitleView (the library is served by no
 * registry here): the title's colour blends between normal and selected as its page enters or
 * leaves.
 */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {

  public ColorTransitionPagerTitleView(Context context) {
    super(context);
  }

  @Override
  public void onSelected(int index, int totalCount) {
  }

  @Override
  public void onDeselected(int index, int totalCount) {
  }

  @Override
  public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    setTextColor(CoroutineUtils.evaluateColor(enterPercent, mNormalColor, mSelectedColor));
  }

  @Override
  public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    setTextColor(CoroutineUtils.evaluateColor(leavePercent, mSelectedColor, mNormalColor));
  }
}
