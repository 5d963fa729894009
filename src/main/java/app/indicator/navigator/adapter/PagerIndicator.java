/*
 * Indicator callbacks for scroll progress, selection, scroll-state changes and the new title
 * positions it lays out against.
 */
package app.indicator.navigator.adapter;

import app.indicator.navigator.model.PositionData;

import java.util.List;

public interface PagerIndicator {
  void onPageScrolled(int index, float percent, int dis);

  void onPageSelected(int index);

  void onPageScrollStateChanged(int state);

  void onDataChanged(List<PositionData> dataList);
}
