/*
 * Leaves the logout screen when clicked by popping the back stack of the navigation controller
 * found from the logout fragment.
 */
package app.ui.setting.listener;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import io.belvinor.android.karaoke.ui.setting.LogoutFragment;

public final class LogoutPopListener implements View.OnClickListener {
    public final LogoutFragment fragment;

    public LogoutPopListener(LogoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        NavController controller = NavHostFragment.findNavController(fragment);
        // Whether an entry was actually popped is not checked.
        controller.popBackStack();
    }
}
