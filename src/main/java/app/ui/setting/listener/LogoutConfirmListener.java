/*
 * Handles the dialog's confirm button. It calls UserSession.logout(), finishes the logout
 * fragment's host activity if there is one, and then starts the login activity.
 */
package app.ui.setting.listener;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import app.account.UserSession;

import io.belvinor.android.karaoke.ui.login.LoginActivity;
import io.belvinor.android.karaoke.ui.setting.LogoutFragment;

public final class LogoutConfirmListener implements DialogInterface.OnClickListener {
    public final LogoutFragment fragment;
    public final View clickedView;

    public LogoutConfirmListener(LogoutFragment fragment, View clickedView) {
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
        // The clicked view's context is used for the launch, because the fragment's activity may
        // be null or already finishing here.
        Context context = clickedView.getContext();
        LoginActivity.start(context);
    }
}
