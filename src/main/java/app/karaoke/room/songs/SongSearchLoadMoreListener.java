package app.karaoke.room.songs;

import app.ui.binding.MagicIndicatorPagerBinding;
import app.room.music.ui.SearchSongsFetch;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import io.belvinor.android.karaoke.ui.room.music.PlayListViewModel;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

/**
 * Reloads the song list, using the search box's current text as the title.
 */
public final class SongSearchLoadMoreListener implements OnLoadMoreListener {
    public final SongSearchFragment fragment;

    public SongSearchLoadMoreListener(SongSearchFragment songSearchFragment) {
        this.fragment = songSearchFragment;
    }

    @Override
    public final void onLoadMore() {
        SongSearchFragment songSearchFragment = this.fragment;
        int initialTab = SongSearchFragment.INITIAL_TAB;
        Intrinsics.checkNotNullParameter(songSearchFragment, "this$0");
        // The view model comes from the fragment's lazy holder and is created on first use.
        PlayListViewModel value = songSearchFragment.getPlayListViewModel();
        MagicIndicatorPagerBinding binding = songSearchFragment.binding;
        Intrinsics.checkNotNull(binding);
        // The text is read on each call, so the latest edit is what gets searched.
        String title = binding.searchInput.getText().toString();
        Objects.requireNonNull(value);
        Intrinsics.checkNotNullParameter(title, "title");
        value.loadSongList(false, new SearchSongsFetch(value, title));
    }
}
