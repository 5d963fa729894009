/*
 * Closes the activity that hosts a protocol fragment when the view is clicked, and does nothing if
 * the fragment is not attached to an activity.
 */
package app.ui.protocol.listener;

import android.app.Activity;
import android.view.View;

import io.belvinor.android.karaoke.ui.protocol.ProtocolFragment;

public final class ProtocolCloseListener implements View.OnClickListener {
    public final ProtocolFragment fragment;

    public ProtocolCloseListener(ProtocolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Activity activity = fragment.getActivity();
        // getActivity() returns null once the fragment is detached, so a late click is ignored
        // rather than crashing.
        if (activity != null) {
            activity.finish();
        }
    }
}
