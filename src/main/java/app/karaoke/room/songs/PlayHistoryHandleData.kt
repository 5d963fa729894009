/*
 * Collects play history only while the fragment is at least STARTED, restarting each time it
 * returns there.
 */
package app.karaoke.room.songs

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class PlayHistoryHandleData(private val fragment: SungSongsFragment) {

    suspend fun handleData() = fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        PlayHistoryCollector(fragment).collect()
    }
}
