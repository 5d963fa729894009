/*
 * Holds a karaoke room screen's state as shared flows and passes user actions to RoomDataSource
 * and GetMessagesUseCase. Most setters only launch in viewModelScope and emit, so the screen
 * drives the state it also observes. Calls to the data source either show a toast with the outcome
 * or are suspend functions that run in the caller's scope. Every flow is a MutableSharedFlow with
 * no replay or buffer. Each emit therefore waits until every current collector takes the value,
 * and a value emitted while nobody collects is lost, so the screen must subscribe before it
 * triggers these calls.
 */
package io.belvinor.android.karaoke.ui.room

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.domain.GetMessagesUseCase
import app.karaoke.room.ui.LeaveEvent
import app.karaoke.room.ui.RoomEventState
import app.karaoke.room.ui.ChatPageStatus
import app.karaoke.room.ui.SongState
import app.karaoke.room.ui.MusicPanelState

import com.blankj.utilcode.util.ToastUtils

import io.belvinor.android.karaoke.data.entity.Chat
import io.belvinor.android.karaoke.data.entity.RoomInfoUpdateEvent
import io.belvinor.android.karaoke.data.remote.RoomDataSource

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class KaraokeRoomViewModel(
    private val roomDataSource: RoomDataSource,
    private val getMessagesUseCase: GetMessagesUseCase
) : ViewModel() {

    private val mutableLeaveEvents = MutableSharedFlow<LeaveEvent>()
    val leaveEvents: SharedFlow<LeaveEvent>
        get() = mutableLeaveEvents

    private val mutableSeatStatus = MutableSharedFlow<RoomEventState>()
    val seatStatus: SharedFlow<RoomEventState>
        get() = mutableSeatStatus

    /**
     * 点歌列表
     */
    private val mutableMusicOrderState = MutableSharedFlow<MusicPanelState>()
    val musicOrderState: SharedFlow<MusicPanelState>
        get() = mutableMusicOrderState

    private val mutableRoomInfoUpdate = MutableSharedFlow<RoomInfoUpdateEvent>()
    val roomInfoUpdate: SharedFlow<RoomInfoUpdateEvent>
        get() = mutableRoomInfoUpdate

    private val mutableMessageMode = MutableSharedFlow<ChatPageStatus>()
    val messageMode: SharedFlow<ChatPageStatus>
        get() = mutableMessageMode

    private val mutableChats = MutableSharedFlow<List<Chat>>()
    val chats: SharedFlow<List<Chat>>
        get() = mutableChats

    private val mutableSignal = MutableSharedFlow<Unit>()
    val signal: SharedFlow<Unit>
        get() = mutableSignal

    /**
     * One flow per song tab, at positions 0, 1 and 2. loadOrderedSongs picks among them by this
     * list position.
     */
    private val mutableSongRequests = listOf(
        MutableSharedFlow<SongState>(),
        MutableSharedFlow<SongState>(),
        MutableSharedFlow<SongState>()
    )
    val songRequests: List<SharedFlow<SongState>>
        get() = mutableSongRequests

    private var page = 1

    /**
     * The page kind is emitted before the chat list, so a collector knows whether the list is the
     * first page or an older one before the list arrives. loadMore is also passed to the use case,
     * which picks the page.
     */
    fun getMessages(roomId: String, loadMore: Boolean) {
        viewModelScope.launch {
            val chats = getMessagesUseCase(roomId, loadMore)
            if (loadMore) {
                mutableMessageMode.emit(ChatPageStatus.OlderPage)
            } else {
                mutableMessageMode.emit(ChatPageStatus.FirstPage)
            }
            mutableChats.emit(chats)
        }
    }

    fun setMusicOrderState(status: MusicPanelState) {
        viewModelScope.launch {
            mutableMusicOrderState.emit(status)
        }
    }

    fun setSeatStatus(status: RoomEventState) {
        viewModelScope.launch {
            mutableSeatStatus.emit(status)
        }
    }

    fun songRequest(roomId: String, songId : String) {
        viewModelScope.launch {
            val result = roomDataSource.songRequest(roomId, songId)
            // The short toast text depends only on the boolean result of the request.
            ToastUtils.showShort(if (result) "点歌成功" else "出错")
        }
    }

    fun loadRoomInfo(roomId: String) {
        viewModelScope.launch {
            // A null room info emits nothing, so collectors get no update for that load.
            roomDataSource.getRoomInfo(roomId)?.let { mutableRoomInfoUpdate.emit(it) }
        }
    }

    /**
     * Tells the song tab at [index] (every tab for -1) that its songs are loading.
     */
    fun loadOrderedSongs(index: Int) {
        // For example, index 1 emits Loading to the second flow only, and -1 emits it to all three
        // in turn. Any index outside 0 to 2 emits nothing.
        viewModelScope.launch {
            mutableSongRequests.forEachIndexed { i, flow ->
                if (index == -1 || i == index) flow.emit(SongState.Loading)
            }
        }
    }

    fun requestRefresh() {
        viewModelScope.launch {
            mutableSignal.emit(Unit)
        }
    }

    /**
     * Unlike the launching methods above, the suspend methods from here on run in the caller's
     * coroutine. Cancelling that scope cancels the request, and any exception reaches the caller.
     */
    suspend fun sendText(roomId: String, text: String) {
        roomDataSource.sendMessage(roomId, Chat.TEXT, text = text)
    }

    suspend fun sendSticker(roomId: String, sticker: String) {
        roomDataSource.sendMessage(roomId, Chat.STICKER, sticker = sticker)
    }

    suspend fun currentSongSing(roomId: String, roomSongId: String) {
        roomDataSource.currentSongSing(roomId, roomSongId)
    }

    suspend fun currentSongSkip(roomId: String, roomSongId: String) {
        roomDataSource.currentSongSkip(roomId, roomSongId)
    }

    suspend fun reportUser(userId: String, reasons: List<String>) {
        val result = roomDataSource.reportUser(userId, reasons)
        ToastUtils.showShort(if (result) "举报成功" else "出错")
    }

    /**
     * The screen shows its loading dialog on LeaveStarted and leaves the audio room on
     * LeaveFinished, whatever the request's outcome.
     */
    suspend fun leaveRoom(roomId: String) {
        // Each emit waits for the screen's collectors, so the request starts only after
        // LeaveStarted has been taken.
        mutableLeaveEvents.emit(LeaveEvent.LeaveStarted)
        roomDataSource.leaveRoom(roomId)
        mutableLeaveEvents.emit(LeaveEvent.LeaveFinished)
    }
}
