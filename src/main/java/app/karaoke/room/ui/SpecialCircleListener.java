/*
 * Implements the navigator's listener interface and holds only the input binding; it declares no
 * methods of its own.
 */
package app.karaoke.room.ui;

import app.ui.binding.MagicPagerInputBinding;

import io.belvinor.android.karaoke.ui.room.SpecialCircleNavigator;

public final class SpecialCircleListener implements SpecialCircleNavigator.Listener {
  public final MagicPagerInputBinding binding;

  public SpecialCircleListener(MagicPagerInputBinding binding) {
    this.binding = binding;
  }
}
