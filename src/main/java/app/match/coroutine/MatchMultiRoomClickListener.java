/*
 * Starts a multi-room match on click. It first sets the fragment's pageName to "multi_room". It
 * then creates a MultiRoomMatchCoroutine from the MatchViewModel and gives both to a
 * RunMatchCoroutine. That coroutine is launched through CoroutineUtils.launch on the view model's
 * viewModelScope.
 */
package app.match.coroutine;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.launch.di.CoroutineUtils;

import io.belvinor.android.karaoke.ui.match.MatchFragment;
import io.belvinor.android.karaoke.ui.match.MatchViewModel;

public final class MatchMultiRoomClickListener implements View.OnClickListener {
    public final MatchFragment fragment;

    public MatchMultiRoomClickListener(MatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // pageName is set before the coroutine is launched, so it already holds "multi_room" when
        // the match starts.
        fragment.pageName = "multi_room";
        MatchViewModel model = fragment.getViewModel();
        // A new multi-room block is built for each click and passed into RunMatchCoroutine rather
        // than launched on its own.
        MultiRoomMatchCoroutine multiRoomBlock = new MultiRoomMatchCoroutine(model);
        CoroutineUtils.launch(ViewModelKt.getViewModelScope(model), null, null,
                new RunMatchCoroutine(model, multiRoomBlock), 3, null);
    }
}
