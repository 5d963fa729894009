/*
 * Opens the account settings destination from the settings fragment when clicked, through that
 * fragment's navigation controller, passing no arguments.
 */
package app.ui.setting.listener;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import io.belvinor.android.karaoke.R;
import io.belvinor.android.karaoke.ui.setting.SettingFragment;

public final class SettingNavListener implements View.OnClickListener {
    public final SettingFragment fragment;

    public SettingNavListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        NavController controller = NavHostFragment.findNavController(fragment);
        // navigate throws if this destination is not reachable from the controller's current
        // graph.
        controller.navigate(R.id.accountSettingFragment, null);
    }
}
