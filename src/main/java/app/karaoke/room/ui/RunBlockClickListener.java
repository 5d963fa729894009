/*
 * Wraps a no-argument Kotlin function as a view click listener; each click invokes it, whichever
 * view was tapped.
 */
package app.karaoke.room.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class RunBlockClickListener implements View.OnClickListener {
  public final Function0<Unit> block;

  public RunBlockClickListener(Function0<Unit> block) {
    this.block = block;
  }

  public final void onClick(View view) {
    block.invoke();
  }
}
