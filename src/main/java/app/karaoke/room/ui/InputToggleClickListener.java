/*
 * Toggles the chat input panel.
 */
package app.karaoke.room.ui;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.viewpager.widget.ViewPager;

import app.ui.binding.MagicPagerInputBinding;
import app.launch.di.CoroutineUtils;

import io.belvinor.android.karaoke.ui.room.InputLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

import android.os.ResultReceiver;
import com.blankj.utilcode.util.Utils;

public final class InputToggleClickListener implements View.OnClickListener {
  public final InputLayout inputLayout;
  public final MagicPagerInputBinding binding;

  public InputToggleClickListener(InputLayout inputLayout, MagicPagerInputBinding binding) {
    this.inputLayout = inputLayout;
    this.binding = binding;
  }

  public final void onClick(View view) {
    // The flag flips on every click, even when the keyboard branch below runs and nothing is
    // animated.
    boolean expanded = !inputLayout.panelExpanded;
    inputLayout.panelExpanded = expanded;
    ViewPager viewPager = binding.viewPager;
    // The height check is exact: if dpToPx gives 500 px for panelHeight, a pager 500 px tall takes
    // the keyboard branch, and one 480 px tall, still mid-animation, is animated again.
    int height = viewPager.getHeight();
    Context context = viewPager.getContext();
    // Panel already open: bring up the keyboard instead of animating the panel
    if (height == CoroutineUtils.dpToPx(context, inputLayout.panelHeight)) {
      View etInput = binding.etInput;

      // The manager is looked up from the application context; if it is null, nothing is focused
      // and the method still returns without animating.
      InputMethodManager imm = (InputMethodManager) Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE);
      if (imm != null) {
        // Making the field focusable in both touch and non-touch modes before requestFocus lets
        // the focus request take effect even if the field was set non-focusable.
        etInput.setFocusable(true);
        etInput.setFocusableInTouchMode(true);
        etInput.requestFocus();
        // showSoftInput is called first, then toggleSoftInput with SHOW_FORCED as its show flag
        // and HIDE_IMPLICIT_ONLY as its hide flag.
        imm.showSoftInput(etInput, 0,
            new ResultReceiver(new Handler()));
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
      }

      return;
    }

    // Both animations run for 200 ms, so pager and indicator move together; only the pager's
    // animation carries a HideKeyboardOnEndListener.
    inputLayout.animateHeight(viewPager, inputLayout.panelHeight, 200, new HideKeyboardOnEndListener(binding));
    MagicIndicator indicator = binding.indicator;
    inputLayout.animateHeight(indicator,inputLayout.indicatorHeight,200, null);
  }
}
