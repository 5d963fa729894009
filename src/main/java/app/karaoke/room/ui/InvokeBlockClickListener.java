package app.karaoke.room.ui;

import android.view.View;

import io.belvinor.android.karaoke.ui.room.KaraokeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;


public final class InvokeBlockClickListener implements View.OnClickListener {
  public final Function0<Unit> block;

  public InvokeBlockClickListener(Function0<Unit> block) {
    this.block = block;
  }

  @Override
  public final void onClick(View view) {
    Function0<Unit> block = this.block;
    int i = KaraokeView.INITIAL_VALUE;
    Intrinsics.checkNotNullParameter(block, "$block");
    block.invoke();
  }
}
