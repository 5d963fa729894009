package app.karaoke.room.songs

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class MyHistoryHandleData(private val fragment: MyHistoryFragment) {

    /**
     * Suspends until the view is destroyed. Collection starts each time the fragment reaches
     * STARTED and is cancelled when it drops below, so nothing updates the list while it is
     * stopped.
     */
    suspend fun handleData() = fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // A fresh collector is built on every restart, so no state carries over from an earlier
        // collection.
        MyHistoryCollector(fragment).collect()
    }
}
