/*
 * Goes back from the settings screen when clicked by popping the back stack of the settings
 * fragment's navigation controller.
 */
package app.ui.setting.listener;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import io.belvinor.android.karaoke.ui.setting.SettingFragment;

public final class SettingPopListener implements View.OnClickListener {
    public final SettingFragment fragment;

    public SettingPopListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        NavController controller = NavHostFragment.findNavController(fragment);
        // The result is ignored, so a click with nothing left to pop does nothing further.
        controller.popBackStack();
    }
}
