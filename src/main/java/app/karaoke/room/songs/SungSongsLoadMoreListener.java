/*
 * Load-more callback for SungSongsFragment: calls loadHistoryPlayList(false) on the fragment's
 * PlayListViewModel with the room id of its matchEvent.
 */
package app.karaoke.room.songs;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import io.belvinor.android.karaoke.data.entity.MatchEvent;
import io.belvinor.android.karaoke.ui.room.music.PlayListViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class SungSongsLoadMoreListener implements OnLoadMoreListener {
    public final SungSongsFragment fragment;

    public SungSongsLoadMoreListener(SungSongsFragment sungSongsFragment) {
        this.fragment = sungSongsFragment;
    }

    @Override
    public final void onLoadMore() {
        SungSongsFragment sungSongsFragment = this.fragment;
        PlayListViewModel viewModel = sungSongsFragment.getPlayListViewModel();
        MatchEvent matchEvent = sungSongsFragment.matchEvent;
        if (matchEvent != null) {
            viewModel.loadHistoryPlayList(false, matchEvent.getRoomId());
        } else {
            // matchEvent must be initialised before the list can load more; if it is not, this
            // helper throws and throw null is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("matchEvent");
            throw null;
        }
    }
}
