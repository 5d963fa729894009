/*
 * Runs the room's music panel inside a Robolectric MainActivity against a Backend object whose
 * state the tests seed and read directly. Before each test, a login with a random identity goes
 * through the Hilt entry point. The backend user is found from the token the login left in
 * ApiClient's header, and that user is matched into a one-on-one room. Each test then queues or
 * sings songs on the backend, opens RoomMusicFragment for that room, and polls with waitFor until
 * the adapters show the backend's own lists in the same order. closeSockets after each test drops
 * the socket connectors so the next test connects again.
 */
package io.belvinor.android.karaoke

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.karaoke.room.songs.MyHistoryFragment
import app.karaoke.room.songs.RoomPlayListFragment
import app.karaoke.room.songs.HotSongsFragment
import app.karaoke.room.songs.SongSearchFragment
import app.karaoke.room.songs.SungSongsFragment
import app.network.ApiClient
import app.network.socket.SocketComponentFactory
import app.room.music.ui.RoomMusicFragment
import app.room.util.putRoomArgs
import app.socketio.SocketRegistry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.google.gson.JsonParser
import dagger.hilt.android.EntryPointAccessors
import io.belvinor.android.karaoke.data.entity.MatchEvent
import io.belvinor.android.karaoke.data.entity.PlaySongEvent
import io.belvinor.android.karaoke.data.entity.Song
import io.belvinor.android.karaoke.data.remote.RoomDataSource
import io.belvinor.android.karaoke.ui.match.MainActivity
import io.belvinor.android.karaoke.ui.room.KaraokeRoomViewModel
import io.belvinor.android.karaoke.ui.room.music.PlayListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.Backend
import stubs.backend.EventSink
import stubs.backend.User
import java.time.Duration
import java.util.UUID

/**
 * The room's music panel against the backend replacement: each tab's list, load more, search by
 * title, and requesting a song.
 */
@RunWith(RobolectricTestRunner::class)
class SongsTest {
    /**
     * Calls Backend.shared() once before any test instance exists, ahead of the first test's
     * application.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            Backend.shared()
        }
    }

    private val backend = Backend.shared()
    private lateinit var user: User
    /**
     * Set only by the JOIN_ROOM hook in signInToARoom; if no such event is sent, the first read
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var roomId: String

    @Before
    fun signInToARoom() {
        val deps = EntryPointAccessors.fromApplication(RuntimeEnvironment.getApplication(), SocketComponentFactory.SocketDependencies::class.java)
        // The random suffix gives every test a user of its own; runBlocking is needed because
        // login suspends.
        runBlocking { deps.accountRepository.login("qq-access", "songs-" + UUID.randomUUID(), null) }
        // The second element of the header pair is the token the login stored; the !! fails setup
        // if the backend has no user for it.
        user = backend.state.userForToken(ApiClient.header().second)!!
        // a one-on-one room of this user's own: the room id comes with JOIN_ROOM
        val sink = backend.state.events
        // The wrapper takes roomId from any JOIN_ROOM payload, whatever the userId, then forwards
        // the event unchanged so delivery still happens.
        backend.state.events = EventSink { userId, event, json ->
            if (event == "JOIN_ROOM") roomId = JsonParser.parseString(json).asJsonObject["roomId"].asString
            sink.send(userId, event, json)
        }
        backend.state.match(user, "ONE_ON_ONE", "MALE")
        // Restoring the original sink means only events sent while match runs can set roomId.
        backend.state.events = sink
    }

    @After
    fun disconnect() = closeSockets()

    /**
     * Each round advances the paused main looper by 50 ms, which runs posted tasks, and then
     * polls. Sleeping 20 ms of real time lets background work progress. The first non-null value
     * is returned; after 15 real seconds, check throws with the description.
     */
    private fun <T : Any> waitFor(what: String, value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            value()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /**
     * Replaced by every openPanel call; aNewViewOrARestartAddsEachPageOnce drives its lifecycle.
     */
    private lateinit var controller: ActivityController<MainActivity>

    private fun openPanel(room: String = roomId): RoomMusicFragment {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // the room screen creates the activity's room view model (on the main thread) before its panel
        ViewModelProvider(activity)[KaraokeRoomViewModel::class.java]
        val panel = RoomMusicFragment().apply { putRoomArgs(MatchEvent(room, "sig", 1), "room_page") }
        // commitNow makes the panel's view and child fragments exist before this returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, panel).commitNow()
        return panel
    }

    /**
     * Pages live in the fragment's child fragment manager; a page counts as ready only once its
     * view exists. reified lets filterIsInstance and the timeout message use F.
     */
    private inline fun <reified F : Fragment> Fragment.tab(): F = waitFor(F::class.java.simpleName) {
        childFragmentManager.fragments.filterIsInstance<F>().firstOrNull()?.takeIf { it.view != null }
    }

    /**
     * Playlist rows are PlaySongEvent and other rows are Song; a row of any other type throws
     * ClassCastException.
     */
    private fun ids(adapter: BaseQuickAdapter<Any, *>) =
        adapter.data.map { if (it is PlaySongEvent) it.song.id else (it as Song).id }

    /**
     * Exact, order-sensitive equality: missing or extra rows keep it polling until the timeout.
     */
    private fun waitForIds(adapter: BaseQuickAdapter<Any, *>, expected: List<String>) =
        waitFor("rows $expected") { ids(adapter).takeIf { it == expected } }

    @Test
    fun eachTabShowsItsEndpointsList() {
        backend.state.requestSong(user, roomId, "s1")
        // Singing the current entry of the queue is what puts s1 in both the sung tab and the
        // history tab.
        backend.state.singCurrentSong(user, roomId, backend.state.roomInfo(user, roomId).currentSong!!.id)

        val panel = openPanel()
        // The panel opens on the pager's second page.
        assertEquals(1, panel.binding!!.viewPager.currentItem)
        waitForIds(panel.tab<SungSongsFragment>().adapter, listOf("s1"))
        val search = panel.tab<SongSearchFragment>()
        waitForIds(search.tab<HotSongsFragment>().adapter, backend.state.songs(user, "HOT").map { it.id })
        waitForIds(search.tab<MyHistoryFragment>().adapter, listOf("s1"))
    }

    @Test
    fun playListHoldsTheSongOnStageFirstWithItsIndicator() {
        backend.state.requestSong(user, roomId, "s1")
        backend.state.requestSong(user, roomId, "s2")

        val adapter = openPanel().tab<RoomPlayListFragment>().adapter
        waitForIds(adapter, listOf("s1", "s2"))
        // PLAY_SONG marks the song on stage
        waitFor("the socket") { SocketRegistry.connectors.values.single().socket.takeIf { it.connected() } }
        backend.state.singCurrentSong(user, roomId, backend.state.roomInfo(user, roomId).currentSong!!.id)
        waitFor("the indicator") { adapter.getViewByPosition(0, R.id.ivIndicator)?.takeIf { it.visibility == View.VISIBLE } }
        // The !! requires the second row to be bound.
        assertFalse(adapter.getViewByPosition(1, R.id.ivIndicator)!!.visibility == View.VISIBLE)
    }

    @Test
    fun loadMoreAppendsTheNextPageAndAShortLastPageEndsTheList() {
        // it % 8 + 1 cycles s1 to s8: it 0 gives s1, 7 gives s8, 8 gives s1 again and 24 gives s1.
        // The expected order comes from the backend's playlist, not from this loop.
        repeat(25) { backend.state.requestSong(user, roomId, "s" + (it % 8 + 1)) }
        val queued = backend.state.playlist(user, roomId).map { it.song.id }

        val adapter = openPanel().tab<RoomPlayListFragment>().adapter
        // The first page holds 20 of the 25. The first load more adds the other 5, and the second
        // reaches End because that page came back short.
        waitForIds(adapter, queued.take(20))
        adapter.loadMoreModule.loadMoreToLoading()
        waitForIds(adapter, queued)
        adapter.loadMoreModule.loadMoreToLoading()
        waitFor("the end of the list") { adapter.loadMoreModule.loadMoreStatus.takeIf { it == LoadMoreStatus.End } }
    }

    @Test
    fun aNewViewOrARestartAddsEachPageOnce() {
        repeat(25) { backend.state.requestSong(user, roomId, "s" + (it % 8 + 1)) }
        val queued = backend.state.playlist(user, roomId).map { it.song.id }
        val panel = openPanel()
        val tab = panel.tab<RoomPlayListFragment>()
        waitForIds(tab.adapter, queued.take(20))

        // the page's view is destroyed and made anew, as a pager does with a page far from the selected one
        panel.childFragmentManager.beginTransaction().detach(tab).commitNow()
        panel.childFragmentManager.beginTransaction().attach(tab).commitNow()
        waitForIds(tab.adapter, queued.take(20))
        tab.adapter.loadMoreModule.loadMoreToLoading()
        waitForIds(tab.adapter, queued)
        // the app goes home and back
        controller.pause().stop().restart().start().resume()
        // No polling follows; a page fetched again during these 500 ms would show up as extra rows
        // in the assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(queued, ids(tab.adapter))
    }

    @Test
    fun aShortLastPageOfSongsIsShown() {
        // Built directly, without a panel: the first HOT page is fetched with a null key. A
        // loadMoreKey of "20" marks the next load as a later page, and the page produced by the
        // lambda must still reach songFlow.
        val viewModel = PlayListViewModel(RoomDataSource(Dispatchers.IO))
        val page = runBlocking { viewModel.dataSource.songs("HOT", null) }
        viewModel.loadMoreKey = "20"
        viewModel.loadSongList(false) { page }
        assertEquals(page.data.map { it.id }, runBlocking { viewModel.songFlow.first() }.value?.map { it.id })
    }

    @Test
    fun searchByTitleShowsTheMatches() {
        val search = openPanel().tab<SongSearchFragment>()
        // Only setText happens, so typing alone must start the search; the expected rows are the
        // backend's matches in its order.
        search.binding!!.searchInput.setText("星")
        waitForIds(search.adapter, backend.state.search("星").map { it.id })
        assertTrue(search.binding!!.recyclerView.visibility == View.VISIBLE)
    }

    @Test
    fun requestingAHotSongSendsItAndToastsSuccess() {
        val adapter = openPanel().tab<SongSearchFragment>().tab<HotSongsFragment>().adapter
        // The as Song? cast fails if the first hot row is not a Song.
        val song = waitFor("a hot row") { adapter.data.firstOrNull() as Song? }
        // tvCover is the row's request button. The toast must then show exactly the expected text.
        waitFor("its request button") { adapter.getViewByPosition(0, R.id.tvCover) }.performClick()
        waitFor("the toast") { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.takeIf { it == "点歌成功" } }
        // On an empty queue, the requested song becomes the room's current song.
        assertEquals(song.id, backend.state.roomInfo(user, roomId).currentSong!!.song.id)
    }
}
