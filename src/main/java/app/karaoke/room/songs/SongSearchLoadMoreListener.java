/*
 * On load more, reads the current search text and calls loadSongList(false) on the fragment's
 * PlayListViewModel with a SearchSongsFetch built from that view model and text.
 */
package app.karaoke.room.songs;

import app.ui.binding.MagicIndicatorPagerBinding;
import app.room.music.ui.SearchSongsFetch;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import io.belvinor.android.karaoke.ui.room.music.PlayListViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class SongSearchLoadMoreListener implements OnLoadMoreListener {
    public final SongSearchFragment fragment;

    public SongSearchLoadMoreListener(SongSearchFragment songSearchFragment) {
        this.fragment = songSearchFragment;
    }

    @Override
    public final void onLoadMore() {
        SongSearchFragment songSearchFragment = this.fragment;
        PlayListViewModel viewModel = songSearchFragment.getPlayListViewModel();
        MagicIndicatorPagerBinding binding = songSearchFragment.binding;
        Intrinsics.checkNotNull(binding);
        // Read afresh at each load more, so whatever the box holds now goes to SearchSongsFetch;
        // an empty box gives an empty string.
        String title = binding.searchInput.getText().toString();
        viewModel.loadSongList(false, new SearchSongsFetch(viewModel, title));
    }
}
