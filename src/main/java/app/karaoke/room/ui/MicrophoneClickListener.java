package app.karaoke.room.ui;

import android.view.View;

import io.belvinor.android.karaoke.ui.room.TakeMicrophoneButton;

import j.o.b.a;

public final class MicrophoneClickListener implements View.OnClickListener {
  public final TakeMicrophoneButton button;
  public final a block;

  public MicrophoneClickListener(TakeMicrophoneButton button, a block) {
    this.button = button;
    this.block = block;
  }

  public final void onClick(View view) {
    TakeMicrophoneButton this_with = this.button;
    a block = this.block;
    int i = TakeMicrophoneButton.INITIAL_STATE;
    j.o.c.j_2.e(this_with, "this$0");
    j.o.c.j_2.e(block, "$block");
    // Clicks are ignored once progress reaches 100; any value below that, such as 99.9, still
    // passes.
    if (this_with.getProgress() < ((float) 100)) {
      block.c();
    }
  }
}
