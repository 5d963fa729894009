package app.karaoke.room.ui

import io.belvinor.android.karaoke.ui.room.KaraokeRoomViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/*
 * The room's requests as the click handlers launch them in the view model's scope
 * (CoroutineUtils.launch(scope, null, null, Request(viewModel, ..., null), 3, null)); the last
 * constructor argument is the unused completion of a compiled suspend lambda.
 */

class SendText(
    private val viewModel: KaraokeRoomViewModel,
    private val roomId: String,
    private val text: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.sendText(roomId, text)
}

class SendSticker(
    private val viewModel: KaraokeRoomViewModel,
    private val roomId: String,
    private val sticker: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.sendSticker(roomId, sticker)
}

class CurrentSongSing(
    private val viewModel: KaraokeRoomViewModel,
    private val roomId: String,
    private val roomSongId: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.currentSongSing(roomId, roomSongId)
}

/** Also DeleteSongClickListener's request: deleting the current song skips it. */
class CurrentSongSkip(
    private val viewModel: KaraokeRoomViewModel,
    private val roomId: String,
    private val roomSongId: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.currentSongSkip(roomId, roomSongId)
}

class ReportUser(
    private val viewModel: KaraokeRoomViewModel,
    private val userId: String,
    private val reasons: List<String>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.reportUser(userId, reasons)
}

class LeaveRoom(
    private val viewModel: KaraokeRoomViewModel,
    private val roomId: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.leaveRoom(roomId)
}
