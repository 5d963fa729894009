/*
 * Swipe-refresh counterpart of SungSongsLoadMoreListener: calls loadHistoryPlayList(true) with the
 * room id from the fragment's matchEvent.
 */
package app.karaoke.room.songs;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.belvinor.android.karaoke.data.entity.MatchEvent;
import io.belvinor.android.karaoke.ui.room.music.PlayListViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class SungSongsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final SungSongsFragment fragment;

    public SungSongsRefreshListener(SungSongsFragment sungSongsFragment) {
        this.fragment = sungSongsFragment;
    }

    @Override
    public final void onRefresh() {
        SungSongsFragment sungSongsFragment = this.fragment;
        PlayListViewModel viewModel = sungSongsFragment.getPlayListViewModel();
        MatchEvent matchEvent = sungSongsFragment.matchEvent;
        if (matchEvent != null) {
            viewModel.loadHistoryPlayList(true, matchEvent.getRoomId());
        } else {
            // An unset matchEvent makes this throw UninitializedPropertyAccessException naming the
            // property; the throw null that follows never runs.
            Intrinsics.throwUninitializedPropertyAccessException("matchEvent");
            throw null;
        }
    }
}
