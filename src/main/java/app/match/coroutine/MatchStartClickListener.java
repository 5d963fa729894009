/*
 * Starts a match on click by launching a new StartMatchCoroutine, built from the MatchViewModel,
 * through CoroutineUtils.launch on that view model's viewModelScope.
 */
package app.match.coroutine;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.launch.di.CoroutineUtils;

import io.belvinor.android.karaoke.ui.match.MatchFragment;
import io.belvinor.android.karaoke.ui.match.MatchViewModel;

public final class MatchStartClickListener implements View.OnClickListener {
    public final MatchFragment fragment;

    public MatchStartClickListener(MatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MatchViewModel model = fragment.getViewModel();
        // viewModelScope is cancelled when the view model is cleared, so the coroutine is tied to
        // the view model rather than to the fragment's view.
        CoroutineUtils.launch(ViewModelKt.getViewModelScope(model), null, null,
                new StartMatchCoroutine(model), 3, null);
    }
}
