/*
 * Navigates from a protocol fragment to the login destination when clicked, using the navigation
 * controller found from that fragment.
 */
package app.ui.protocol.listener;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import io.belvinor.android.karaoke.R;
import io.belvinor.android.karaoke.ui.protocol.ProtocolFragment;

public final class ProtocolNavigateListener implements View.OnClickListener {
    public final ProtocolFragment fragment;

    public ProtocolNavigateListener(ProtocolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        NavController controller = NavHostFragment.findNavController(fragment);
        // No argument bundle is passed; navigate throws if the destination is not reachable from
        // the controller's current graph.
        controller.navigate(R.id.loginFragment, null);
    }
}
