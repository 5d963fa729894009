/*
 * Callbacks a navigator receives: pager scroll and selection events, plus attach and detach from
 * its indicator.
 */
package app.indicator.listener;

public interface PagerNavigator {
  void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

  void onPageSelected(int position);

  void onPageScrollStateChanged(int state);

  void onAttachToMagicIndicator();

  void onDetachFromMagicIndicator();
}
