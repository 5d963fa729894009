/*
 * Pixel bounds of one title, with its horizontal center rounded toward mLeft.
 */
package app.indicator.navigator.model;

public class PositionData {
  public int mLeft;
  public int mTop;
  public int mRight;
  public int mBottom;

  public int getCenterX() {
    return mLeft + (mRight - mLeft) / 2;
  }
}
