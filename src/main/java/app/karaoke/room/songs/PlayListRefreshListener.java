/*
 * Swipe-refresh callback for HotSongsFragment that calls loadHotPlayList(true) on the fragment's
 * PlayListViewModel; ReloadStopListener makes the same call with false.
 */
package app.karaoke.room.songs;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


public final class PlayListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final HotSongsFragment fragment;

    public PlayListRefreshListener(HotSongsFragment hotSongsFragment) {
        this.fragment = hotSongsFragment;
    }

    @Override
    public final void onRefresh() {
        HotSongsFragment hotSongsFragment = this.fragment;
        hotSongsFragment.getPlayListViewModel().loadHotPlayList(true);
    }
}
