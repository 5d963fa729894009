/*
 * On click, cancels the karaoke view's singing animator and then runs the block, so the animation
 * has already stopped when the block runs.
 */
package app.karaoke.room.ui;

import android.animation.ValueAnimator;
import android.view.View;

import io.belvinor.android.karaoke.ui.room.KaraokeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;


public final class SingingStopClickListener implements View.OnClickListener {
  public final KaraokeView view;
  public final Function0<Unit> block;

  public SingingStopClickListener(KaraokeView view, Function0<Unit> block) {
    this.view = view;
    this.block = block;
  }

  public final void onClick(View view) {
    // this.view is the KaraokeView field, and the clicked view parameter is unused; an unset
    // animator throws and the block does not run.
    ValueAnimator singingAnimator = this.view.singingAnimator;
    if (singingAnimator == null) {
      Intrinsics.throwUninitializedPropertyAccessException("singingAnimator");
      throw null;
    } else {
      singingAnimator.cancel();
      block.invoke();
    }
  }
}
