/*
 * Draws a pager's page dots as a row centred in the view, one circle per page, with the selected
 * page white and the others grey. setCircleCount and onPageSelected store their value and
 * invalidate, so onDraw repaints with it. The scroll and attach callbacks do nothing.
 */
package io.belvinor.android.karaoke.ui.room;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import app.indicator.listener.PagerNavigator;
import app.launch.di.CoroutineUtils;

/**
 * The sticker pages' dots under the chat input: one circle per page, the current page's filled.
 */
public class SpecialCircleNavigator extends View implements PagerNavigator {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final int radius;
  private final int spacing;
  private int circleCount;
  private int currentIndex;

  public SpecialCircleNavigator(Context context) {
    super(context);
    radius = CoroutineUtils.dpToPx(context, 3);
    spacing = CoroutineUtils.dpToPx(context, 8);
  }

  public int getCircleCount() {
    return circleCount;
  }

  public void setCircleCount(int circleCount) {
    this.circleCount = circleCount;
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // Row width is each circle's diameter plus one gap between neighbours. For example, 3 circles
    // with radius 3 and spacing 8 give 18 + 16 = 34, and zero circles give 0, so nothing is drawn.
    int width = circleCount * 2 * radius + Math.max(circleCount - 1, 0) * spacing;
    // The first centre is half the spare width plus one radius. In a 100 px wide view with the row
    // above, that is 33 + 3 = 36, then 50 and 64, symmetric about the middle at 50.
    float x = (getWidth() - width) / 2f + radius;
    float y = getHeight() / 2f;
    for (int i = 0; i < circleCount; i++) {
      paint.setColor(i == currentIndex ? Color.WHITE : Color.GRAY);
      canvas.drawCircle(x, y, radius, paint);
      x += 2 * radius + spacing;
    }
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int position) {
    currentIndex = position;
    invalidate();
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }

  @Override
  public void onAttachToMagicIndicator() {
  }

  @Override
  public void onDetachFromMagicIndicator() {
  }

  /**
   * The type of the input's listener on the dots (SpecialCircleListener); it takes no callbacks.
   */
  public interface Listener {
  }
}
