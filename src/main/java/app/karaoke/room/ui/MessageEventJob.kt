/*
 * Appends each chat message arriving from the socket to the chat list, then scrolls the list to
 * its bottom.
 */
package app.karaoke.room.ui

import io.belvinor.android.karaoke.ui.room.KaraokeRoomFragment

suspend fun KaraokeRoomFragment.handleMessageEvent() {
    socketService.observeRoomMessages { message ->
        chatAdapter.run {
            data.add(message)
            // The position is offset by the adapter's header count so the new row goes after the
            // headers.
            notifyItemRangeInserted(data.size - 1 + headerLayoutCount, 1)
            if (data.size == 1) {
                notifyDataSetChanged()
            }
        }
        binding!!.recyclerView.scrollBy(0, Int.MAX_VALUE)
    }
}
