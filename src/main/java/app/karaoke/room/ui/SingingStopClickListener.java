package app.karaoke.room.ui;

import android.animation.ValueAnimator;
import android.view.View;

import io.belvinor.android.karaoke.ui.room.KaraokeView;

import j.o.b.a;

public final class SingingStopClickListener implements View.OnClickListener {
  public final KaraokeView view;
  public final a block;

  public SingingStopClickListener(KaraokeView view, a block) {
    this.view = view;
    this.block = block;
  }

  /**
   * Cancels singingAnimator before handing off to block; throws if the animator was never set.
   */
  public final void onClick(View view) {
    KaraokeView this_with = this.view;
    a block = this.block;
    int i = KaraokeView.INITIAL_VALUE;
    j.o.c.j_2.e(this_with, "this$0");
    j.o.c.j_2.e(block, "$block");
    ValueAnimator singingAnimator = this_with.singingAnimator;
    if (singingAnimator == null) {
      j.o.c.j_2.k("singingAnimator");
      throw null;
    } else {
      singingAnimator.cancel();
      block.c();
    }
  }
}
