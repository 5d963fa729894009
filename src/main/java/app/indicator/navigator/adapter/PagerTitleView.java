/*
 * Callbacks a title view gets on selection and deselection, and for fractional enter and leave
 * progress while paging.
 */
package app.indicator.navigator.adapter;

public interface PagerTitleView {
  void onSelected(int index, int totalCount);

  void onDeselected(int index, int totalCount);

  void onEnter(int index, int totalCount, float percent, boolean leftToRight);

  void onLeave(int index, int totalCount, float percent, boolean leftToRight);
}
