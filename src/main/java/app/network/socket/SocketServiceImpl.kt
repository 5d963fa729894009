/*
 * Relays socket events to in-app observers, with one rendezvous channel per event kind. Each
 * notify method logs the event and hands it to a coroutine launched in the given scope, which
 * sends it on the channel. Each observe or collect method receives from that channel on the IO
 * dispatcher and runs the supplied block on the main dispatcher. A play-song notification feeds
 * two channels, so two separate observers can each see every song event.
 */
package app.network.socket

import android.util.Log
import app.socketio.ConnectionState
import app.log.Logger
import io.belvinor.android.karaoke.data.entity.Chat
import io.belvinor.android.karaoke.data.entity.MatchEvent
import io.belvinor.android.karaoke.data.entity.NewRoomUserEvent
import io.belvinor.android.karaoke.data.entity.PlaySongEvent
import io.belvinor.android.karaoke.data.entity.RoomInfoUpdateEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel

/**
 * The scope owns every sending coroutine, so cancelling it drops events that are still waiting for
 * an observer.
 */
class SocketServiceImpl(
    private val scope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher
) : SocketEventListener {

    /**
     * All channels are rendezvous channels. Each send suspends until an observer receives it, so
     * events nobody observes wait inside launched coroutines. With several observers on one
     * channel, each event reaches only one of them. The sending coroutines start undispatched, so
     * events queue in the order they were notified.
     */
    private val matchEvents = Channel<MatchEvent>()
    private val chatEvents = Channel<Chat>()
    private val roomInfoEvents = Channel<RoomInfoUpdateEvent>()
    private val newRoomUserEvents = Channel<NewRoomUserEvent>()
    private val newSongEvents = Channel<PlaySongEvent>()
    /**
     * Both song channels are fed only by notifyPlaySongEvent, with the same event object.
     */
    private val currentSongEvents = Channel<PlaySongEvent>()
    private val socketStatusEvents = Channel<ConnectionState>()

    override fun notifyJoinRoomEvent(matchEvent: MatchEvent) {
        // Launched so the caller never blocks on the rendezvous send; it suspends in arrival order.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            Logger.log(Log.INFO, "SocketServiceImpl", "匹配房间成功->$matchEvent")
            matchEvents.send(matchEvent)
        }
    }

    /**
     * Loops until the calling coroutine is cancelled, because nothing in this class closes the
     * channel. The channel is received from on the IO dispatcher and each event is handed to the
     * block on the main dispatcher.
     */
    override suspend fun observeMatchEvents(block: (MatchEvent) -> Unit) {
        withContext(ioDispatcher) {
            for (event in matchEvents) {
                // The next event is not received until the block returns, so a slow block holds
                // back every pending sender in arrival order.
                withContext(mainDispatcher) {
                    block.invoke(event)
                }
            }
        }
    }

    override fun notifyReceivedNewRoomMessageEvent(chat: Chat) {
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            Logger.log(Log.INFO, "SocketServiceImpl", "新的房间信息->$chat")
            chatEvents.send(chat)
        }
    }

    /**
     * Works like observeMatchEvents, applied to chat messages.
     */
    override suspend fun observeRoomMessages(block: (Chat) -> Unit) {
        withContext(ioDispatcher) {
            for (event in chatEvents){
                withContext(mainDispatcher) {
                    block.invoke(event)
                }
            }
        }
    }

    override fun notifyRoomInfoUpdateEvent(roomInfoUpdateEvent: RoomInfoUpdateEvent) {
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            Logger.log(Log.INFO, "SocketServiceImpl", "房间信息变更->$roomInfoUpdateEvent")
            roomInfoEvents.send(roomInfoUpdateEvent)
        }
    }

    /**
     * Works like observeMatchEvents, applied to room info updates.
     */
    override suspend fun observeRoomInfoUpdates(block: (RoomInfoUpdateEvent) -> Unit) {
        withContext(ioDispatcher) {
            for (event in roomInfoEvents) {
                withContext(mainDispatcher) {
                    block.invoke(event)
                }
            }
        }
    }

    override fun notifyNewRoomUserEvent(newRoomUserEvent: NewRoomUserEvent) {
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            Logger.log(Log.INFO, "SocketServiceImpl", "有新用户加入房间->$newRoomUserEvent")
            newRoomUserEvents.send(newRoomUserEvent)
        }
    }

    /**
     * The block may suspend on the main dispatcher. While it is suspended, no further new-user
     * events are received, and their senders stay suspended.
     */
    override suspend fun collectNewRoomUsers(block: suspend (NewRoomUserEvent) -> Unit) {
        withContext(ioDispatcher) {
            for (event in newRoomUserEvents) {
                withContext(mainDispatcher) {
                    block.invoke(event)
                }
            }
        }
    }

    override fun notifyPlaySongEvent(playSongEvent: PlaySongEvent) {
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            Logger.log(Log.INFO, "SocketServiceImpl", "有新的歌曲->$playSongEvent")
            // The two sends are independent, so each of collectPlaySongs and observePlaySongEvents
            // receives the event whether or not the other one is collecting.
            launch(start = CoroutineStart.UNDISPATCHED) { newSongEvents.send(playSongEvent) }
            // By this point the undispatched child coroutine has already suspended in its send to
            // newSongEvents. The outer coroutine completes only after both sends finish. For
            // example, if only observePlaySongEvents is collecting, this send completes while the
            // child keeps waiting.
            currentSongEvents.send(playSongEvent)

        }
    }

    /**
     * Receives from newSongEvents, separately from observePlaySongEvents. A suspending block here
     * delays only this channel's deliveries.
     */
    override suspend fun collectPlaySongs(block: suspend (PlaySongEvent) -> Unit) {
        withContext(ioDispatcher) {
            for (event in newSongEvents) {
                withContext(mainDispatcher) {
                    block.invoke(event)
                }
            }
        }
    }


    /**
     * Receives from currentSongEvents, the second copy of each play-song event.
     */
    override suspend fun observePlaySongEvents(block: (PlaySongEvent) -> Unit) {
        withContext(ioDispatcher) {
            for (event in currentSongEvents) {
                withContext(mainDispatcher) {
                    block.invoke(event)
                }
            }
        }
    }

    override fun notifySocketStatusEvent(connectionState: ConnectionState) {
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            Logger.log(Log.INFO, "SocketServiceImpl", "状态监听->$connectionState")
            socketStatusEvents.send(connectionState)
        }
    }

    /**
     * Connection states are delivered in notification order, one at a time. If several observers
     * share this channel, each state reaches only one of them.
     */
    override suspend fun observeSocketStatus(block: (ConnectionState) -> Unit) {
        withContext(ioDispatcher) {
            for (event in socketStatusEvents) {
                withContext(mainDispatcher) {
                    block.invoke(event)
                }
            }
        }
    }

}
