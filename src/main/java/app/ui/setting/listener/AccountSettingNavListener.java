/*
 * Navigates from the account settings fragment to the logout destination when clicked, using the
 * navigation controller found from that fragment.
 */
package app.ui.setting.listener;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import io.belvinor.android.karaoke.R;
import io.belvinor.android.karaoke.ui.setting.AccountSettingFragment;

public final class AccountSettingNavListener implements View.OnClickListener {
    public final AccountSettingFragment fragment;

    public AccountSettingNavListener(AccountSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        NavController controller = NavHostFragment.findNavController(fragment);
        // The null bundle means the destination gets no arguments, and navigate throws if the
        // destination is not reachable from the current graph.
        controller.navigate(R.id.logoutFragment, null);
    }
}
