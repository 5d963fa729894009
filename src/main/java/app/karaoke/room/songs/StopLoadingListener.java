package app.karaoke.room.songs;

import g.e.a.a.a.d.a;
import kotlin.jvm.internal.Intrinsics;

/**
 * Load-more for my history. It makes the same call as the refresh listener, but with false.
 */
public final class StopLoadingListener implements a {
    public final MyHistoryFragment fragment;

    public StopLoadingListener(MyHistoryFragment myHistoryFragment) {
        this.fragment = myHistoryFragment;
    }

    @Override
    public final void a() {
        MyHistoryFragment myHistoryFragment = this.fragment;
        int defaultIndex = MyHistoryFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(myHistoryFragment, "this$0");
        myHistoryFragment.getPlayListViewModel().loadMyHistoryPlayList(false);
    }
}
