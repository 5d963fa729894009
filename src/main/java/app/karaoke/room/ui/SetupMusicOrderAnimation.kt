package app.karaoke.room.ui

import app.launch.di.dpToPx
import io.belvinor.android.karaoke.ui.room.KaraokeRoomFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetupMusicOrderAnimation(
    private val fragment: KaraokeRoomFragment,
) {
    /**
     * Suspends until the channel is closed or the calling coroutine is cancelled.
     */
    suspend fun run() {
        val panelStates = fragment.viewModel.musicOrderState
        withContext(Dispatchers.IO) {
            // Receive panel states in the background, animate on the main thread
            panelStates.collect { state ->
                // Views and their animators must be touched on the main thread.
                withContext(Dispatchers.Main) {
                    when (state) {
                        is MusicPanelState.Closed -> {
                            // Closed slides the frame down by 578 dp over 300 ms.
                            fragment.binding!!.frame.animate()
                                .translationY(dpToPx(fragment.requireActivity(), 578))
                                .setDuration(300)
                                .start()
                        }
                        is MusicPanelState.Open -> {
                            // Opening reloads the ordered songs and requests a refresh
                            // before sliding the frame back.
                            fragment.viewModel.loadOrderedSongs(-1)
                            fragment.viewModel.requestRefresh()
                            fragment.binding!!.frame.animate()
                                .translationY(0F)
                                .setDuration(300).start()
                        }
                    }
                }
            }
        }
    }
}
