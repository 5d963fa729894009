/*
 * Follows the room's seat status flow and shows or hides two singer icons in the fragment's
 * binding to match. collect suspends for as long as the flow emits, receiving on the IO dispatcher
 * and switching to the main thread for each view change. The caller must therefore run it in a
 * coroutine that ends before the fragment's views go away.
 */
package app.karaoke.room.ui

import android.view.View
import io.belvinor.android.karaoke.ui.room.KaraokeRoomFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SeatStatusCollector(private val fragment: KaraokeRoomFragment) {

    suspend fun collect() {
        val states = fragment.viewModel.seatStatus
        // Receive in the background, update the views on the main thread
        withContext(Dispatchers.IO) {
            states.collect { state ->
                withContext(Dispatchers.Main) {
                    updateSeatStatus(state)
                }
            }
        }
    }

    /**
     * The binding must be non-null whenever a state arrives, because each branch below asserts it
     * with !! and throws otherwise.
     */
    private fun updateSeatStatus(state: RoomEventState) {
        // Each branch sets both icons, so the last state alone decides what shows. NoSinger hides
        // both.
        when (state) {
            is RoomEventState.SelfSinging -> {
                fragment.binding!!.apply {
                    ivOver.visibility = View.VISIBLE
                    ivWantToSing.visibility = View.GONE
                }
            }
            is RoomEventState.OtherSinging -> {
                fragment.binding!!.apply {
                    ivWantToSing.visibility = View.VISIBLE
                    ivOver.visibility = View.GONE
                }
            }
            is RoomEventState.NoSinger -> {
                fragment.binding!!.apply {
                    ivWantToSing.visibility = View.GONE
                    ivOver.visibility = View.GONE
                }
            }
        }
    }
}
