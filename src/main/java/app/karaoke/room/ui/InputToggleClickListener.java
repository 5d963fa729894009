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
import kotlin.jvm.internal.Intrinsics;

/**
 * Toggles the input panel. When the pager is already at full panel height, it focuses the input
 * and shows the keyboard; otherwise it animates the pager and the indicator.
 */
public final class InputToggleClickListener implements View.OnClickListener {
  public final InputLayout inputLayout;
  public final MagicPagerInputBinding binding;

  public InputToggleClickListener(InputLayout inputLayout, MagicPagerInputBinding binding) {
    this.inputLayout = inputLayout;
    this.binding = binding;
  }

  public final void onClick(View view) {
    InputLayout this_with = this.inputLayout;
    MagicPagerInputBinding this_with_ = this.binding;
    int i = InputLayout.DEFAULT_VALUE;
    Intrinsics.checkNotNullParameter(this_with, "this$0");
    Intrinsics.checkNotNullParameter(this_with_, "$this_with");
    // Flipped before the height check, so it changes on every click, including the keyboard
    // branch.
    boolean expanded = !this_with.panelExpanded;
    this_with.panelExpanded = expanded;
    ViewPager viewPager = this_with_.viewPager;
    Intrinsics.checkNotNullExpressionValue(viewPager, "viewPager");
    // Compared as an exact pixel match against panelHeight converted from dp. A pager caught
    // mid-animation differs and takes the animate path.
    int height = viewPager.getHeight();
    Context context = viewPager.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "context");
    // Panel already open: bring up the keyboard instead of animating the panel
    if (height == CoroutineUtils.dpToPx(context, this_with.panelHeight)) {
      View searchInput = this_with_.searchInput;

      // Without an input method service, the click only flips panelExpanded.
      InputMethodManager imm = (InputMethodManager) Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE);
      if (imm != null) {
        // requestFocus fails on a view that is not focusable, so focusability is set first.
        searchInput.setFocusable(true);
        searchInput.setFocusableInTouchMode(true);
        searchInput.requestFocus();
        imm.showSoftInput(searchInput, 0,
            new ResultReceiver(new Handler()));
        // A second keyboard request after showSoftInput, with HIDE_IMPLICIT_ONLY as the hide flag.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
      }

      return;
    }

    ViewPager viewPager3 = this_with_.viewPager;
    Intrinsics.checkNotNullExpressionValue(viewPager3, "viewPager");
    // Both animations run for 200 ms, so pager and indicator move together; only the pager's
    // animation carries a HideKeyboardOnEndListener.
    this_with.animateHeight(viewPager3, this_with.panelHeight, 200, new HideKeyboardOnEndListener(this_with_));
    MagicIndicator indicator = this_with_.magicIndicator;
    Intrinsics.checkNotNullExpressionValue(indicator, "indicator");
    this_with.animateHeight(indicator,this_with.indicatorHeight,200, null);
  }
}
