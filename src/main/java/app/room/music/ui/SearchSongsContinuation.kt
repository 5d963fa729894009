package app.room.music.ui

import io.belvinor.android.karaoke.data.entity.PlayList
import io.belvinor.android.karaoke.ui.room.music.PlayListViewModel

internal suspend fun PlayListViewModel.searchSongsContinuation(keyword: String): PlayList {
    // This reads the current loadMoreKey but never updates it. Only getPlayListContinuation stores
    // the next key.
    return dataSource.searchSongs(keyWord = keyword, loadMoreKey = loadMoreKey)
}
