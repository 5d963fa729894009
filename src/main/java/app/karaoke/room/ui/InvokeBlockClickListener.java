package app.karaoke.room.ui;

import android.view.View;

import io.belvinor.android.karaoke.ui.room.KaraokeView;

import j.o.b.a;

public final class InvokeBlockClickListener implements View.OnClickListener {
  public final a block;

  public InvokeBlockClickListener(a block) {
    this.block = block;
  }

  @Override
  public final void onClick(View view) {
    a block = this.block;
    int i = KaraokeView.INITIAL_VALUE;
    j.o.c.j_2.e(block, "$block");
    block.c();
  }
}
