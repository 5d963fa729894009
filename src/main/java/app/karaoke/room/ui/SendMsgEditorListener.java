/*
 * Sends the typed chat message when the keyboard's send action fires.
 */
package app.karaoke.room.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.ui.binding.MagicPagerInputBinding;

import io.belvinor.android.karaoke.ui.room.InputLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SendMsgEditorListener implements TextView.OnEditorActionListener {
  public final MagicPagerInputBinding binding;
  public final InputLayout inputLayout;

  public SendMsgEditorListener(MagicPagerInputBinding binding, InputLayout inputLayout) {
    this.binding = binding;
    this.inputLayout = inputLayout;
  }

  public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
    // 4 is the IME "send" action
    if (actionId == EditorInfo.IME_ACTION_SEND) {
      // The text is read before the field is cleared; empty text is still passed on.
      String text = binding.etInput.getText().toString();
      binding.etInput.setText("");
      KeyboardUtils.hideSoftInput(binding.etInput);
      // After the keyboard is hidden, the text goes to the input layout's send listener if one is
      // set, and is otherwise dropped.
      Function1<String, Unit> onSendMsgListener = inputLayout.getOnSendMsgListener();
      if (onSendMsgListener != null) {
        onSendMsgListener.invoke(text);
      }
    }
    // Every action, send or not, is reported as handled, so the editor applies no default handling
    // to any of them.
    return true;
  }
}
