package app.karaoke.room.ui;

import android.view.View;

import io.belvinor.android.karaoke.ui.room.TakeMicrophoneButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;


public final class MicrophoneClickListener implements View.OnClickListener {
  public final TakeMicrophoneButton button;
  public final Function0<Unit> block;

  public MicrophoneClickListener(TakeMicrophoneButton button, Function0<Unit> block) {
    this.button = button;
    this.block = block;
  }

  public final void onClick(View view) {
    TakeMicrophoneButton this_with = this.button;
    Function0<Unit> block = this.block;
    int i = TakeMicrophoneButton.INITIAL_STATE;
    Intrinsics.checkNotNullParameter(this_with, "this$0");
    Intrinsics.checkNotNullParameter(block, "$block");
    // Clicks are ignored once progress reaches 100; any value below that, such as 99.9, still
    // passes.
    if (this_with.getProgress() < ((float) 100)) {
      block.invoke();
    }
  }
}
