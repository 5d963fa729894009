/*
 * A title view that also reports its content's left, top, right and bottom edges.
 */
package app.indicator.navigator.adapter;

public interface MeasurableTitleView extends PagerTitleView {
  int getContentLeft();

  int getContentTop();

  int getContentRight();

  int getContentBottom();
}
