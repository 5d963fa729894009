/*
 * Shows a confirmation dialog on the settings screen when clicked. The positive button passes the
 * fragment and the clicked view to SettingLogoutConfirmListener. The negative button uses the
 * shared do-nothing SettingCancelListener.
 */
package app.ui.setting.listener;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import io.belvinor.android.karaoke.ui.setting.SettingFragment;

public final class SettingExitDialogListener implements View.OnClickListener {
    public final SettingFragment fragment;

    public SettingExitDialogListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // requireContext throws if the fragment is no longer attached when the click arrives.
        Context context = fragment.requireContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("\u786e\u5b9a\u9000\u51fa\uff1f");
        SettingLogoutConfirmListener confirmListener = new SettingLogoutConfirmListener(fragment, v);
        builder.setPositiveButton("\u786e\u5b9a", confirmListener);
        SettingCancelListener cancelListener = SettingCancelListener.INSTANCE;
        builder.setNegativeButton("\u53d6\u6d88", cancelListener);
        builder.create().show();
    }
}
