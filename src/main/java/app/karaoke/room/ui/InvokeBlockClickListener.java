/*
 * Adapts a Kotlin no-argument function to a view click listener; each click invokes it once.
 */
package app.karaoke.room.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class InvokeBlockClickListener implements View.OnClickListener {
  public final Function0<Unit> block;

  public InvokeBlockClickListener(Function0<Unit> block) {
    this.block = block;
  }

  @Override
  public final void onClick(View view) {
    block.invoke();
  }
}
