package app.karaoke.room.songs;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import io.belvinor.android.karaoke.data.entity.MatchEvent;
import io.belvinor.android.karaoke.ui.room.music.PlayListViewModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * Load-more for play history. It uses the same loader as the refresh listener, with false.
 */
public final class MatchReplayStopListener implements OnLoadMoreListener {
    public final PlayHistoryFragment fragment;

    public MatchReplayStopListener(PlayHistoryFragment playHistoryFragment) {
        this.fragment = playHistoryFragment;
    }

    @Override
    public final void onLoadMore() {
        PlayHistoryFragment playHistoryFragment = this.fragment;
        int defaultIndex = PlayHistoryFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(playHistoryFragment, "this$0");
        PlayListViewModel viewModel = playHistoryFragment.getPlayListViewModel();
        MatchEvent matchEvent = playHistoryFragment.matchEvent;
        // matchEvent must be set first. While it is null, the call throws and nothing loads.
        if (matchEvent != null) {
            viewModel.loadPlayList(false, matchEvent.getRoomId());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("matchEvent");
            throw null;
        }
    }
}
