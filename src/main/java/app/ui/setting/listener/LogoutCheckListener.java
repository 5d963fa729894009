/*
 * Shows a logout confirmation dialog when clicked, but only if the item's checkbox is ticked;
 * otherwise it just shows a short toast. The dialog's positive button runs LogoutConfirmListener
 * with the fragment and the clicked view. Its negative button uses the shared do-nothing
 * LogoutCancelListener.
 */
package app.ui.setting.listener;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ToastUtils;

import app.ui.binding.CheckBoxItemBinding;

import io.belvinor.android.karaoke.ui.setting.LogoutFragment;

public final class LogoutCheckListener implements View.OnClickListener {
    public final CheckBoxItemBinding binding;
    public final LogoutFragment fragment;

    public LogoutCheckListener(CheckBoxItemBinding binding, LogoutFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (binding.checkBox.isChecked()) {
            // The checkbox state is read at click time, and requireContext throws if the fragment
            // has been detached by then.
            Context context = fragment.requireContext();
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage("\u786e\u5b9a\u6ce8\u9500\uff1f");
            LogoutConfirmListener confirmListener = new LogoutConfirmListener(fragment, v);
            builder.setPositiveButton("\u786e\u5b9a", confirmListener);
            LogoutCancelListener cancelListener = LogoutCancelListener.INSTANCE;
            builder.setNegativeButton("\u53d6\u6d88", cancelListener);
            builder.create().show();
        } else {
            ToastUtils.showShort("\u8bf7\u5148\u540c\u610f\u6ce8\u9500\u4e8b\u9879");
        }
    }
}
