package app.karaoke.room.songs;

import g.e.a.a.a.d.a;
import kotlin.jvm.internal.Intrinsics;

/**
 * Load-more for the hot list. The refresh listener calls the same loader with true.
 */
public final class ReloadStopListener implements a {
    public final PlayListFragment fragment;

    public ReloadStopListener(PlayListFragment playListFragment) {
        this.fragment = playListFragment;
    }

    @Override
    public final void a() {
        PlayListFragment playListFragment = this.fragment;
        int pageType = PlayListFragment.PAGE_TYPE;
        Intrinsics.checkNotNullParameter(playListFragment, "this$0");
        playListFragment.getPlayListViewModel().loadHotPlayList(false);
    }
}
