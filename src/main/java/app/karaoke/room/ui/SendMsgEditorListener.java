package app.karaoke.room.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import app.ui.binding.MagicPagerInputBinding;

import io.belvinor.android.karaoke.ui.room.InputLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sends the search input's text when the keyboard's send action fires.
 */
public final class SendMsgEditorListener implements TextView.OnEditorActionListener {
  public final MagicPagerInputBinding binding;
  public final InputLayout inputLayout;

  public SendMsgEditorListener(MagicPagerInputBinding binding, InputLayout inputLayout) {
    this.binding = binding;
    this.inputLayout = inputLayout;
  }

  /**
   * Returns true for every action, so the editor's default handling never runs, even for actions
   * other than send.
   */
  public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
    MagicPagerInputBinding this_with = this.binding;
    InputLayout this_with_ = this.inputLayout;
    int defaultValue = InputLayout.DEFAULT_VALUE;
    Intrinsics.checkNotNullParameter(this_with, "$this_with");
    Intrinsics.checkNotNullParameter(this_with_, "this$0");
    // 4 is the IME "send" action
    if (i == 4) {
      // Read before the field is cleared below. The text is sent as typed, not trimmed, and an
      // empty field still sends an empty string.
      String text = this_with.searchInput.getText().toString();
      this_with.searchInput.setText("");
      KeyboardUtils.hideSoftInput(this_with.searchInput);
      Function1<String, Unit> onSendMsgListener = this_with_.getOnSendMsgListener();
      // With no listener set, the text is still cleared and lost.
      if (onSendMsgListener != null) {
        onSendMsgListener.invoke(text);
      }
    }
    return true;
  }
}
