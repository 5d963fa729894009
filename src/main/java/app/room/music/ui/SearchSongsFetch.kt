package app.room.music.ui

import io.belvinor.android.karaoke.data.entity.SongList
import io.belvinor.android.karaoke.ui.room.music.PlayListViewModel

internal class SearchSongsFetch(
    private val viewModel: PlayListViewModel,
    private val keyword: String
) : suspend () -> SongList {

    override suspend fun invoke(): SongList {
        // This reads the current loadMoreKey but never updates it. Only loadSongList stores the
        // next key.
        return viewModel.dataSource.searchSongs(keyWord = keyword, loadMoreKey = viewModel.loadMoreKey)
    }
}
