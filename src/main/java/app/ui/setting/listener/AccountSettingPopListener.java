/*
 * Returns from the account settings screen by popping the top entry off the back stack of the
 * fragment's navigation controller.
 */
package app.ui.setting.listener;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import io.belvinor.android.karaoke.ui.setting.AccountSettingFragment;

public final class AccountSettingPopListener implements View.OnClickListener {
    public final AccountSettingFragment fragment;

    public AccountSettingPopListener(AccountSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        NavController controller = NavHostFragment.findNavController(fragment);
        // The boolean telling whether anything was popped is ignored, so a click with nothing to
        // pop has no further effect.
        controller.popBackStack();
    }
}
