package io.belvinor.android.karaoke

import android.app.Activity
import android.graphics.Color
import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.audio.EnterRoomTask
import app.audio.TrtcManager
import app.chat.list.ChatMessageAdapter
import app.slicetext.TextSlice
import app.slicetext.span.SliceColorSpan
import com.tencent.trtc.TRTCCloudDef
import io.belvinor.android.karaoke.data.entity.Chat
import io.belvinor.android.karaoke.data.entity.User
import io.belvinor.android.karaoke.ui.room.KaraokeView
import io.belvinor.android.karaoke.ui.room.SingerAvatarView
import io.belvinor.android.karaoke.ui.room.TakeMicrophoneButton
import io.belvinor.android.widget.slicetext.SliceTextView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The room's widgets: the new-user banner's slices, the take-mic countdown, the stage's lyrics and
 * animators, the chat rows and the audio room entry.
 */
@RunWith(RobolectricTestRunner::class)
class RoomWidgetsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun layout(view: View, width: Int) {
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        view.layout(0, 0, width, view.measuredHeight)
    }

    @Test
    fun bannerSetsItsSlicesOnceLaidOutAndShortensALongNickname() {
        val banner = SliceTextView(activity, null).apply { maxLines = 1; layoutParams = ViewGroup.LayoutParams(400, -2) }
        banner.setSlices(listOf(TextSlice("nick", SliceColorSpan { it.color = Color.CYAN }), TextSlice(" 进入房间", ellipsize = false)))
        assertEquals("", banner.text.toString())

        layout(banner, 400)
        assertEquals("nick 进入房间", banner.text.toString())
        val colour = (banner.text as Spanned).getSpans(0, 4, ForegroundColorSpan::class.java).single()
        assertEquals(Color.CYAN, colour.foregroundColor)

        // a nickname past the one line is cut with "…"; the suffix that can't be shortened stays
        banner.setSlices(listOf(TextSlice("nick\nname"), TextSlice(" 进入房间", ellipsize = false)))
        assertEquals("nick… 进入房间", banner.text.toString())
    }

    @Test
    fun takeMicrophoneButtonIgnoresClicksOnceTheCountdownEnds() {
        val stage = KaraokeView(activity, null)
        val button = TakeMicrophoneButton(activity, null)
        var clicks = 0
        stage.setSingerAvatar(SingerAvatarView(activity, null)) {}
        stage.setTakeMicrophoneButton(button) { clicks++ }

        stage.showTakeMicrophone(1000)
        button.performClick()
        idle(1100)
        assertEquals(100f, button.progress)
        button.performClick()
        assertEquals(1, clicks)
    }

    @Test
    fun stageTakesEmptyLyricsAndANewSongStopsTheLastCountdown() {
        val stage = KaraokeView(activity, null)
        stage.setLyrics(listOf("a", "b"))
        assertEquals("a\nb", stage.binding.titleText.text.toString())
        stage.setLyrics(emptyList())
        assertEquals("", stage.binding.titleText.text.toString())

        stage.setSingerAvatar(SingerAvatarView(activity, null)) {}
        stage.setTakeMicrophoneButton(TakeMicrophoneButton(activity, null)) {}
        stage.showTakeMicrophone(10_000)
        val countdown = stage.takeMicrophoneAnimator!!
        stage.startSinging(10_000, "")
        assertFalse(countdown.isRunning)
        assertTrue(stage.singingAnimator!!.isRunning)
    }

    @Test
    fun chatShowsAnUnknownMessageTypeAsATextRow() {
        val adapter = ChatMessageAdapter()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        list.adapter = adapter
        val user = User("u1", "", "", "nick", "MALE", "", "")
        adapter.setList(listOf(Chat("c1", "VOICE", "hi", null, user)))
        layout(list, 400)
        assertEquals("hi", list.getChildAt(0).findViewById<TextView>(R.id.tvMsg).text.toString())
    }

    @Test
    fun enteringAndLeavingTheAudioRoomAnswerThroughTrtcManager() {
        val manager = TrtcManager(activity)
        EnterRoomTask(manager, 1400000001, "u1", "sig").run()
        assertEquals("u1", manager.userId)

        val codes = mutableListOf<Int>()
        TrtcManager.enterRoomCallback = { code, _ -> codes += code }
        TrtcManager.exitRoomCallback = { code, _ -> codes += 100 + code }
        TrtcManager.trtcCloud.setListener(TrtcManager)
        TrtcManager.trtcCloud.enterRoom(TRTCCloudDef.TRTCParams(), TRTCCloudDef.TRTC_APP_SCENE_VOICE_CHATROOM)
        TrtcManager.trtcCloud.exitRoom()
        TrtcManager.trtcCloud.exitRoom()
        idle()
        assertEquals(listOf(0, 100), codes)
    }
}
