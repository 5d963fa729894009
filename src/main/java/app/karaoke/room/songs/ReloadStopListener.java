package app.karaoke.room.songs;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Load-more for the hot list. The refresh listener calls the same loader with true.
 */
public final class ReloadStopListener implements OnLoadMoreListener {
    public final PlayListFragment fragment;

    public ReloadStopListener(PlayListFragment playListFragment) {
        this.fragment = playListFragment;
    }

    @Override
    public final void onLoadMore() {
        PlayListFragment playListFragment = this.fragment;
        int pageType = PlayListFragment.PAGE_TYPE;
        Intrinsics.checkNotNullParameter(playListFragment, "this$0");
        playListFragment.getPlayListViewModel().loadHotPlayList(false);
    }
}
