/*
 * On swipe refresh, reloads the room play list through the fragment's PlayListViewModel, passing
 * true and the room id of the fragment's matchEvent.
 */
package app.karaoke.room.songs;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.belvinor.android.karaoke.data.entity.MatchEvent;
import io.belvinor.android.karaoke.ui.room.music.PlayListViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class MatchReplayRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final RoomPlayListFragment fragment;

    public MatchReplayRefreshListener(RoomPlayListFragment roomPlayListFragment) {
        this.fragment = roomPlayListFragment;
    }

    @Override
    public final void onRefresh() {
        RoomPlayListFragment roomPlayListFragment = this.fragment;
        PlayListViewModel viewModel = roomPlayListFragment.getPlayListViewModel();
        MatchEvent matchEvent = roomPlayListFragment.matchEvent;
        if (matchEvent != null) {
            viewModel.loadPlayList(true, matchEvent.getRoomId());
        } else {
            // matchEvent must be set before a refresh; otherwise this Kotlin helper throws, and
            // the throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("matchEvent");
            throw null;
        }
    }
}
