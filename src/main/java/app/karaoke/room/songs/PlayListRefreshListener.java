package app.karaoke.room.songs;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pull-to-refresh for the hot list. It passes true; the load-more listener calls the same loader
 * with false.
 */
public final class PlayListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final PlayListFragment fragment;

    public PlayListRefreshListener(PlayListFragment playListFragment) {
        this.fragment = playListFragment;
    }

    @Override
    public final void onRefresh() {
        PlayListFragment playListFragment = this.fragment;
        int pageType = PlayListFragment.PAGE_TYPE;
        Intrinsics.checkNotNullParameter(playListFragment, "this$0");
        playListFragment.getPlayListViewModel().loadHotPlayList(true);
    }
}
