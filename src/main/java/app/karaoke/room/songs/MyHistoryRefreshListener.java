/*
 * Swipe-refresh callback for MyHistoryFragment: calls loadMyHistoryPlayList(true) on its
 * PlayListViewModel; load more uses the same call with false.
 */
package app.karaoke.room.songs;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


public final class MyHistoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MyHistoryFragment fragment;

    public MyHistoryRefreshListener(MyHistoryFragment myHistoryFragment) {
        this.fragment = myHistoryFragment;
    }

    @Override
    public final void onRefresh() {
        MyHistoryFragment myHistoryFragment = this.fragment;
        myHistoryFragment.getPlayListViewModel().loadMyHistoryPlayList(true);
    }
}
