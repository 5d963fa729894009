/*
 * Load-more callback for HotSongsFragment: calls loadHotPlayList(false) on its PlayListViewModel,
 * the counterpart of PlayListRefreshListener's true.
 */
package app.karaoke.room.songs;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public final class ReloadStopListener implements OnLoadMoreListener {
    public final HotSongsFragment fragment;

    public ReloadStopListener(HotSongsFragment hotSongsFragment) {
        this.fragment = hotSongsFragment;
    }

    @Override
    public final void onLoadMore() {
        HotSongsFragment hotSongsFragment = this.fragment;
        hotSongsFragment.getPlayListViewModel().loadHotPlayList(false);
    }
}
