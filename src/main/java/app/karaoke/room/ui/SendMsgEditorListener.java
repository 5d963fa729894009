package app.karaoke.room.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import app.ui.binding.MagicPagerInputBinding;

import io.belvinor.android.karaoke.ui.room.InputLayout;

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
    j.o.c.j_2.e(this_with, "$this_with");
    j.o.c.j_2.e(this_with_, "this$0");
    // 4 is the IME "send" action
    if (i == 4) {
      // Read before the field is cleared below. The text is sent as typed, not trimmed, and an
      // empty field still sends an empty string.
      String trim = this_with.searchInput.getText().toString();
      this_with.searchInput.setText("");
      g.c.a.b.f_2.a(this_with.searchInput);
      j.o.b.l_2<String, j.j_2> onSendMsgListener = this_with_.getOnSendMsgListener();
      // With no listener set, the text is still cleared and lost.
      if (onSendMsgListener != null) {
        onSendMsgListener.i (trim);
      }
    }
    return true;
  }
}
