/*
 * Runs the block on click only while the microphone button's progress is below 100.
 */
package app.karaoke.room.ui;

import android.view.View;

import io.belvinor.android.karaoke.ui.room.TakeMicrophoneButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MicrophoneClickListener implements View.OnClickListener {
  public final TakeMicrophoneButton button;
  public final Function0<Unit> block;

  public MicrophoneClickListener(TakeMicrophoneButton button, Function0<Unit> block) {
    this.button = button;
    this.block = block;
  }

  public final void onClick(View view) {
    // For example, progress 99.5 runs the block, while 100 or more ignores the click.
    if (button.getProgress() < 100f) {
      block.invoke();
    }
  }
}
