package app.karaoke.room.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.ui.binding.MagicPagerInputBinding;

import com.blankj.utilcode.util.KeyboardUtils;

/**
 * Ends the opening of the sticker pages: the keyboard closes, so the pages take its place.
 */
public final class HideKeyboardOnEndListener extends AnimatorListenerAdapter {
  public final MagicPagerInputBinding binding;

  public HideKeyboardOnEndListener(MagicPagerInputBinding binding) {
    this.binding = binding;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    KeyboardUtils.hideSoftInput(binding.etInput);
  }
}
