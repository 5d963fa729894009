/*
 * Handles the confirm button of the settings exit dialog. It calls UserSession.logout(), finishes
 * the settings fragment's activity while one is still attached, and then starts the login
 * activity.
 */
package app.ui.setting.listener;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import app.account.UserSession;

import io.belvinor.android.karaoke.ui.login.LoginActivity;
import io.belvinor.android.karaoke.ui.setting.SettingFragment;

public final class SettingLogoutConfirmListener implements DialogInterface.OnClickListener {
    public final SettingFragment fragment;
    public final View clickedView;

    public SettingLogoutConfirmListener(SettingFragment fragment, View clickedView) {
        this.fragment = fragment;
        this.clickedView = clickedView;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        UserSession.logout();
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
        // The clicked view's context stays usable for launching the login activity even when the
        // fragment no longer has an activity.
        Context context = clickedView.getContext();
        LoginActivity.start(context);
    }
}
