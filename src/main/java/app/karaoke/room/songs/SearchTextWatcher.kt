/*
 * Runs a live song search from a text field. On each text change it shows the result list only
 * while the text is non-empty. For non-empty text it also asks the fragment's playlist view model
 * to load songs for the current input.
 */
package app.karaoke.room.songs

import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import app.room.music.ui.SearchSongsFetch

class SearchTextWatcher(private val fragment: SongSearchFragment) :
    TextWatcher {

    override fun afterTextChanged(editable: Editable?) {}
    override fun beforeTextChanged(
        sequence: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    override fun onTextChanged(
        sequence: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        // When the field is cleared, the list is hidden and no load starts.
        fragment.binding!!.recyclerView.isVisible =
                sequence != null && sequence.isNotEmpty()
        if (sequence != null && sequence.isNotEmpty()) {
            // The query is read from searchInput rather than from sequence, so the watcher must be
            // attached to that same field.
            fragment.playListViewModel.loadSongList(
                    true,
                    SearchSongsFetch(
                            fragment.playListViewModel,
                            fragment.binding!!.searchInput.text.toString()
                    )
            )
        }
    }
}
