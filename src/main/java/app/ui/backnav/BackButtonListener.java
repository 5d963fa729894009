/*
 * Click listener that sends a back press to the fragment's activity. When the fragment returns no
 * activity, the click does nothing.
 */
package app.ui.backnav;

import android.view.View;

import androidx.activity.ComponentActivity;

public final class BackButtonListener implements View.OnClickListener {

    public final WebViewFragment fragment;

    public BackButtonListener(WebViewFragment webViewFragment) {
        this.fragment = webViewFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ComponentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
