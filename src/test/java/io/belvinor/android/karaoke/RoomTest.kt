/*
 * Drives the karaoke room UI through MainActivity against the backend replacement, whose state the
 * tests also read and change directly. Each test logs in as a fresh random user, enters the public
 * room through enterRoom, which also empties the stage, then acts on views and polls with waitFor
 * until the backend state or the UI shows the expected result. waitFor advances Robolectric's main
 * looper along with real time, since socket events and HTTP replies arrive on other threads.
 * closeSockets runs after every test.
 */
package io.belvinor.android.karaoke

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.domain.GetMessagesUseCase
import app.karaoke.room.ui.ReportFragment
import app.network.ApiClient
import app.network.socket.SocketComponentFactory
import app.room.music.ui.RoomMusicFragment
import dagger.hilt.android.EntryPointAccessors
import io.belvinor.android.karaoke.data.entity.PlaySongEvent
import io.belvinor.android.karaoke.data.local.StickerDataSource
import io.belvinor.android.karaoke.data.remote.RoomDataSource
import io.belvinor.android.karaoke.ui.match.MainActivity
import io.belvinor.android.karaoke.ui.match.MatchFragment
import io.belvinor.android.karaoke.ui.room.KaraokeRoomFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.Backend
import stubs.backend.Report
import java.time.Duration
import java.util.UUID

/**
 * The karaoke room against the backend replacement, entered through a public match: chat, the
 * song on stage, the mic, the profile dialog's report and leaving.
 */
@RunWith(RobolectricTestRunner::class)
class RoomTest {
    /**
     * Starts the backend once before the class's tests; the field below also calls
     * Backend.shared().
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            Backend.shared()
        }
    }

    private val backend = Backend.shared()
    /**
     * A getter, so each read goes through the backend's current state.
     */
    private val state get() = backend.state
    /**
     * Both are set by enterRoom; tests that use them must call enterRoom first.
     */
    private lateinit var host: NavHostFragment
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun signIn() {
        val app = RuntimeEnvironment.getApplication()
        val deps = EntryPointAccessors.fromApplication(app, SocketComponentFactory.SocketDependencies::class.java)
        // A random openId gives each test a user of its own, so users from earlier tests are not
        // reused.
        runBlocking { deps.accountRepository.login("qq-access", "room-" + UUID.randomUUID(), null) }
    }

    @After
    fun disconnect() = closeSockets()

    /**
     * Polls value roughly every 20 ms until it returns non-null, for at most 30 s, then fails
     * naming what. Each round first advances the main looper's clock by 20 ms, and the real sleep
     * gives socket and HTTP threads time to deliver.
     */
    private fun <T : Any> waitFor(what: String, value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 30_000
        while (true) {
            // the fake clock moves with the real one, so animations and posted work run
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // Any non-null value ends the wait; callers wrap booleans in takeIf { it } because a
            // plain false would count too.
            value()?.let { return it }
            // Checked after the attempt, so one last try runs even when the deadline has passed.
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /** The latest toast's text (the app's toasts show their text in their own view). */
    private fun toastText(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /**
     * The backend user that owns the current access token; throws if the backend doesn't know it.
     */
    private fun me() = state.userForToken(ApiClient.header().second)!!

    /** Matches into the public room, with nothing on stage, and waits for the room screen. */
    private fun enterRoom(): KaraokeRoomFragment {
        // setup() takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        host = controller.get().supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment
        val match = host.childFragmentManager.primaryNavigationFragment as MatchFragment
        // Connected means the connection dialog has been shown and is no longer showing; checking
        // isShowing alone would pass before it ever appeared.
        waitFor("connected") {
            val dialog = match.connectionDialog.dialog
            (dialog in ShadowDialog.getShownDialogs() && !dialog.isShowing).takeIf { it }
        }
        // The room fragment replaces the match screen once the match completes.
        match.binding!!.multiRoomButton.performClick()
        // The fragment alone is not enough: its view must exist before its binding is used.
        val room = waitFor("the room") {
            (host.childFragmentManager.primaryNavigationFragment as? KaraokeRoomFragment)?.takeIf { it.view != null }
        }
        // Skips songs until the room reports none current, so every test starts with an empty
        // stage.
        val info = state.roomInfo(me(), room.matchEvent.roomId)
        while (info.currentSong != null) state.skipCurrentSong(me(), info.id, info.currentSong!!.id)
        // the room info (GET rooms/info/get) is shown: the room's name
        waitFor("the room info") { room.binding!!.countText.text.takeIf { it == info.name } }
        // Waits until the fragment knows the entering user.
        waitFor("entered") { room.user }
        return room
    }

    /** Someone requests a song, which goes on stage at once (PLAY_SONG); waits for the room to hear it. */
    private fun playSong(room: KaraokeRoomFragment, by: stubs.backend.User = me()): PlaySongEvent {
        // The backend puts the first catalogue song on stage at once; its id is read back so the
        // wait matches this song's PLAY_SONG, not an earlier one.
        state.requestSong(by, room.matchEvent.roomId, state.songs[0].id)
        val id = state.roomInfo(by, room.matchEvent.roomId).currentSong!!.id
        return waitFor("PLAY_SONG") { room.playSongEvent?.takeIf { it.id == id } }
    }

    @Test
    fun sendingTextPostsItAndShowsTheRow() {
        val room = enterRoom()
        // rows said to be inserted past the end of the list
        val misplaced = mutableListOf<Int>()
        // Records every insertion whose range ends past the adapter's item count, i.e. rows
        // reported that the adapter does not hold.
        room.chatAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                if (positionStart + itemCount > room.chatAdapter.itemCount) misplaced += positionStart
            }
        })
        val input = room.binding!!.inputLayout.findViewById<EditText>(R.id.etInput)
        input.setText("大家好")
        // IME_ACTION_SEND takes the same path as pressing send on the keyboard.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)

        // The same backend message list is polled each round; its last entry must be the text just
        // sent.
        val chats = state.roomInfo(me(), room.matchEvent.roomId).messages
        waitFor("the request") { chats.lastOrNull()?.takeIf { it.text == "大家好" && it.type == "TEXT" } }
        waitFor("the row") { room.chatAdapter.data.lastOrNull()?.takeIf { it.text == "大家好" } }
        assertEquals(emptyList<Int>(), misplaced)
        // The input is emptied after sending.
        assertEquals("", input.text.toString())
    }

    @Test
    fun historyPagesComeOldestFirstAndStopAtTheOldest() {
        val roomId = enterRoom().matchEvent.roomId
        // 25 messages: with pages of up to 20, as the bound below assumes, they fill at least two
        // pages.
        repeat(25) { state.sendMessage(me(), roomId, "TEXT", "m$it", null) }
        val all = state.roomInfo(me(), roomId).messages.map { it.id }
        val messages = GetMessagesUseCase(RoomDataSource(Dispatchers.IO))

        // the newest page, then older ones (scrolling up) until none is left
        val pages = mutableListOf(runBlocking { messages(roomId, false) }.map { it.id })
        while (true) {
            // Stops endless paging: no more than all.size / 20 + 1 pages are expected, which is 2
            // for 25 messages.
            check(pages.size <= all.size / 20 + 1) { "pages keep coming" }
            // true asks for the next older page; an empty page ends the loop.
            pages += runBlocking { messages(roomId, true) }.map { it.id }.takeIf { it.isNotEmpty() } ?: break
        }
        // Pages come newest first and are oldest-first inside, so reversing the page list and
        // flattening must give the backend's full order.
        assertEquals(all, pages.reversed().flatten())
    }

    @Test
    fun aNewViewOfTheRoomKeepsOneMusicPanel() {
        val room = enterRoom()
        // Detach and attach destroy and rebuild the fragment's view while the fragment itself
        // lives on.
        host.childFragmentManager.beginTransaction().detach(room).commitNow()
        host.childFragmentManager.beginTransaction().attach(room).commitNow()
        // singleOrNull gives null, and the wait times out, if the new view added a second music
        // fragment; the one panel must sit in the new binding's frame.
        val panel = waitFor("the panel") { room.childFragmentManager.fragments.filterIsInstance<RoomMusicFragment>().singleOrNull()?.view }
        assertEquals(room.binding!!.frame, panel.parent)
    }

    @Test
    fun stickerFromThePanelPostsIt() {
        val room = enterRoom()
        // Opens the sticker panel.
        room.binding!!.inputLayout.findViewById<View>(R.id.ivSticker).performClick()

        val pager = room.binding!!.inputLayout.findViewById<ViewPager>(R.id.viewPager)
        // The first cell of the first page's grid; waited for because the pager lays its pages out
        // after the click.
        val cell = waitFor("the sticker cells") { (pager.getChildAt(0) as RecyclerView).getChildAt(0) }
        cell.performClick()

        val chats = state.roomInfo(me(), room.matchEvent.roomId).messages
        // The message must be a STICKER carrying the first sticker from StickerDataSource.
        waitFor("the request") { chats.lastOrNull()?.takeIf { it.type == "STICKER" && it.sticker == StickerDataSource.stickers[0] } }
    }

    @Test
    fun newUserShowsTheBannerForThreeSeconds() {
        val room = enterRoom()
        // A second backend user matches into the public room, which announces the arrival to our
        // room.
        val other = state.login("room-guest-" + UUID.randomUUID(), null).first
        state.match(other, "PUBLIC", null)

        val banner = room.binding!!.sliceText
        // The banner must show with the guest's nickname and then turn GONE; its three seconds
        // pass as waitFor advances the looper clock.
        waitFor("the banner") { banner.text.toString().takeIf { banner.isShown && it == "${other.nickName} 进入房间" } }
        waitFor("the banner hidden") { (banner.visibility == View.GONE).takeIf { it } }
    }

    @Test
    fun musicSheetSlidesThePanelUpAndATapOutsideDown() {
        val room = enterRoom()
        val panel = room.binding!!.frame
        // translationY 0 means the panel is fully up; the tap on the root afterwards must move it
        // back down to a positive offset.
        room.binding!!.karaokeView.binding.ivMusicSheet.performClick()
        waitFor("the panel up") { (panel.translationY == 0f).takeIf { it } }

        room.binding!!.root.performClick()
        waitFor("the panel down") { (panel.translationY > 0f).takeIf { it } }
    }

    @Test
    fun playSongPutsTheSongOnStage() {
        val room = enterRoom()
        val song = playSong(room).song

        val view = room.binding!!.karaokeView
        // The stage shows the song's title in book-title marks and the uploader's nickname.
        assertEquals("《${song.title}》", view.binding.tvSongName.text.toString())
        assertEquals(song.uploader.nickName, view.binding.tvAuthor.text.toString())
    }

    @Test
    fun takingTheMicPostsSing() {
        val room = enterRoom()
        val playing = playSong(room)
        // Granted before the tap, since taking the mic records audio.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)

        room.binding!!.takeMicButton.performClick()

        val info = state.roomInfo(me(), room.matchEvent.roomId)
        // The backend's current song turns to us as singer while staying the song that was played.
        waitFor("the sing request") { info.currentSong?.user?.takeIf { it.id == me().id } }
        assertEquals(playing.id, info.currentSong!!.id)
    }

    @Test
    fun profileDialogReportsTheSingerWithTheReasons() {
        val room = enterRoom()
        // Another user joins, requests a song that goes on stage and sings it; the wait ends when
        // our stage shows that user as singer.
        val singer = state.login("room-singer-" + UUID.randomUUID(), null).first
        state.match(singer, "PUBLIC", null)
        state.singCurrentSong(singer, room.matchEvent.roomId, playSong(room, singer).id)
        waitFor("the singer") { room.playSongEvent?.user?.takeIf { it.id == singer.id } }

        room.binding!!.singerAvatar.performClick()
        // The avatar tap opens a ReportFragment under the tag dialog_user_interaction.
        waitFor("the profile dialog") { room.childFragmentManager.findFragmentByTag("dialog_user_interaction") as? ReportFragment }
        // the system makes the screen anew (a rotation): the dialog comes back with its singer
        controller.recreate()
        // After recreation the host, room and dialog fragments are new objects, so each round
        // looks them up again.
        val dialog = waitFor("the profile dialog again") {
            val newHost = controller.get().supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment
            val newRoom = newHost.childFragmentManager.primaryNavigationFragment as? KaraokeRoomFragment
            newRoom?.childFragmentManager?.findFragmentByTag("dialog_user_interaction") as? ReportFragment
        }.also { assertEquals(singer.id, it.user.id) }.dialog!!
        // Add-friend only shows a notice toast.
        dialog.findViewById<View>(R.id.addFriend).performClick()
        waitFor("the add-friend toast") { toastText()?.takeIf { it == "暂不支持该功能" } }
        // Opens the report form, ticks reasons A and C and submits.
        dialog.findViewById<View>(R.id.report).performClick()
        dialog.findViewById<View>(R.id.cbReasonA).performClick()
        dialog.findViewById<View>(R.id.cbReasonC).performClick()
        dialog.findViewById<View>(R.id.tvSubmit).performClick()

        // The backend must hold a report from us about the singer with exactly the two chosen
        // reasons, in order.
        waitFor("the report") {
            state.reports.lastOrNull()?.takeIf { it == Report(me().id, singer.id, listOf("废话连篇", "性骚扰")) }
        }
        waitFor("the report toast") { toastText()?.takeIf { it == "举报成功" } }
    }

    @Test
    fun leavingPostsLeaveAndGoesBack() {
        val room = enterRoom()
        val roomId = room.matchEvent.roomId
        val me = me()

        room.binding!!.leftIcon.performClick()
        // Leaving asks first in an alert dialog; its positive button confirms.
        val ask = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("确定要退出当前房间吗？", shadowOf(ask).message.toString())
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Once we have left, reading the room as us throws, so the first exception ends the wait.
        waitFor("the leave request") { runCatching { state.roomInfo(me, roomId) }.exceptionOrNull() }
        // The nav controller returns to the home destination.
        waitFor("the match screen") { host.navController.currentDestination?.takeIf { it.id == R.id.homeFragment } }
    }
}
