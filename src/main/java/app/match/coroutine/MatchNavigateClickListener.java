/*
 * On click, navigates from the match fragment to the user screen using the fragment's
 * NavController.
 */
package app.match.coroutine;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import io.belvinor.android.karaoke.R;
import io.belvinor.android.karaoke.ui.match.MatchFragment;

public final class MatchNavigateClickListener implements View.OnClickListener {
    public final MatchFragment fragment;

    public MatchNavigateClickListener(MatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // findNavController searches up from the fragment for its NavHostFragment and throws
        // IllegalStateException if it finds none.
        NavController controller = NavHostFragment.findNavController(fragment);
        // Passing null sends no arguments with the navigation action.
        controller.navigate(R.id.action_matchFragment_to_userFragment, null);
    }
}
