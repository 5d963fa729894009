/*
 * Unlike the library's SimplePagerTitleView, which also reports its text's content bounds
 * (getContentLeft and the like) to indicators, this stub offers no such measurement.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import app.indicator.navigator.adapter.PagerTitleView;
import app.launch.di.CoroutineUtilsKt;

/**
 * Replacement for MagicIndicator's SimplePagerTitleView (the library is served by no registry
 * here): a centred one-line title in the selected colour when selected, else the normal colour.
 */
public class SimplePagerTitleView extends TextView implements PagerTitleView {
  protected int mSelectedColor;
  protected int mNormalColor;

  public SimplePagerTitleView(Context context) {
    super(context, null);
    setGravity(Gravity.CENTER);
    int padding = CoroutineUtilsKt.dpToPxInt(context, 10);
    setPadding(padding, 0, padding, 0);
    setSingleLine();
    setEllipsize(TextUtils.TruncateAt.END);
  }

  @Override
  public void onSelected(int index, int totalCount) {
    setTextColor(mSelectedColor);
  }

  @Override
  public void onDeselected(int index, int totalCount) {
    setTextColor(mNormalColor);
  }

  @Override
  public void onEnter(int index, int totalCount, float percent, boolean leftToRight) {
  }

  @Override
  public void onLeave(int index, int totalCount, float percent, boolean leftToRight) {
  }

  public int getSelectedColor() {
    return mSelectedColor;
  }

  public void setSelectedColor(int selectedColor) {
    mSelectedColor = selectedColor;
  }

  public int getNormalColor() {
    return mNormalColor;
  }

  public void setNormalColor(int normalColor) {
    mNormalColor = normalColor;
  }
}
