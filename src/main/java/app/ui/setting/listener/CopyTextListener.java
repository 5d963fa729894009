/*
 * Copies the current text of the panel's second label to the system clipboard when clicked, then
 * shows a short toast.
 */
package app.ui.setting.listener;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

import app.ui.binding.LinearPanelBinding;

public final class CopyTextListener implements View.OnClickListener {
    public final LinearPanelBinding binding;

    public CopyTextListener(LinearPanelBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onClick(View v) {
        // The text is read at click time, so it reflects whatever the label currently shows; the
        // app's package name is used as the clip label.
        CharSequence text = binding.labelSecond.getText();
        ((ClipboardManager) Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText(Utils.getApp().getPackageName(), text));
        ToastUtils.showShort("\u5df2\u590d\u5236\u5230\u526a\u8d34\u677f");
    }
}
