/*
 * On load more, calls loadPlayList on the fragment's PlayListViewModel with false, where the swipe
 * refresh listener passes true, and the room id from matchEvent.
 */
package app.karaoke.room.songs;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import io.belvinor.android.karaoke.data.entity.MatchEvent;
import io.belvinor.android.karaoke.ui.room.music.PlayListViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class MatchReplayStopListener implements OnLoadMoreListener {
    public final RoomPlayListFragment fragment;

    public MatchReplayStopListener(RoomPlayListFragment roomPlayListFragment) {
        this.fragment = roomPlayListFragment;
    }

    @Override
    public final void onLoadMore() {
        RoomPlayListFragment roomPlayListFragment = this.fragment;
        PlayListViewModel viewModel = roomPlayListFragment.getPlayListViewModel();
        MatchEvent matchEvent = roomPlayListFragment.matchEvent;
        if (matchEvent != null) {
            viewModel.loadPlayList(false, matchEvent.getRoomId());
        } else {
            // A load more before matchEvent is set ends here in an exception; the throw null below
            // it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("matchEvent");
            throw null;
        }
    }
}
