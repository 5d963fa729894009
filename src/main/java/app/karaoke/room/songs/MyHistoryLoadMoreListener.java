/*
 * Load-more callback for MyHistoryFragment: calls loadMyHistoryPlayList(false) on its
 * PlayListViewModel, the same call a swipe refresh makes with true.
 */
package app.karaoke.room.songs;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public final class MyHistoryLoadMoreListener implements OnLoadMoreListener {
    public final MyHistoryFragment fragment;

    public MyHistoryLoadMoreListener(MyHistoryFragment myHistoryFragment) {
        this.fragment = myHistoryFragment;
    }

    @Override
    public final void onLoadMore() {
        MyHistoryFragment myHistoryFragment = this.fragment;
        myHistoryFragment.getPlayListViewModel().loadMyHistoryPlayList(false);
    }
}
