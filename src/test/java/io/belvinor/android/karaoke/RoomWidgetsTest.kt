/*
 * Tests the room's custom widgets one by one, each built straight into a plain Robolectric
 * activity without the backend: slice banners, a title strip, the nested coordinator and app bar,
 * the stage with its take-mic countdown, the chat adapter and the audio room manager. Helpers
 * measure and lay out views at a fixed width, send synthetic touch events and advance the main
 * looper's clock by given milliseconds, so animations and posted work run inside the test.
 */
package io.belvinor.android.karaoke

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.audio.EnterRoomTask
import app.audio.TrtcManager
import app.chat.list.ChatMessageAdapter
import app.indicator.navigator.adapter.NavigatorAdapter
import app.indicator.navigator.adapter.PagerIndicator
import app.slicetext.TextSlice
import app.slicetext.span.SliceColorSpan
import com.google.android.material.appbar.AppBarLayout
import com.tencent.trtc.TRTCCloudDef
import io.belvinor.android.karaoke.data.entity.Chat
import io.belvinor.android.karaoke.data.entity.User
import io.belvinor.android.karaoke.ui.room.KaraokeView
import io.belvinor.android.karaoke.ui.room.SingerAvatarView
import io.belvinor.android.karaoke.ui.room.TakeMicrophoneButton
import io.belvinor.android.widget.nestedcoordinator.NestedAppBarLayout
import io.belvinor.android.widget.nestedcoordinator.NestedCoordinatorLayout
import io.belvinor.android.widget.slicetext.SliceTextView
import java.time.Duration
import kotlin.math.ceil
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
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
 * animators, the chat rows and the audio room entry; the tab title strip and the nested app bar.
 */
@RunWith(RobolectricTestRunner::class)
class RoomWidgetsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a new resumed activity to host
     * its views.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Advances the main looper's clock by ms and runs what falls due; 0 runs only what is due now.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Exact width and unlimited height, then a layout at the measured height, as a parent would
     * do.
     */
    private fun layout(view: View, width: Int) {
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        view.layout(0, 0, width, view.measuredHeight)
    }

    /**
     * Every event has down time 0 and x 100; the event time sets the pace of the gesture, which
     * drives fling velocity.
     */
    private fun touch(view: View, action: Int, y: Int, time: Long) =
        view.dispatchTouchEvent(MotionEvent.obtain(0, time, action, 100f, y.toFloat(), 0))

    /** A 200 px bar that scrolls away above a list of 30 rows, in a 400×600 nested coordinator. */
    private fun collapsingBar(): Pair<NestedAppBarLayout, RecyclerView> {
        val bar = NestedAppBarLayout(activity)
        // The bar's one 200 px child has the scroll flag, so the whole bar can scroll away.
        bar.addView(View(activity), AppBarLayout.LayoutParams(-1, 200).apply { scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL })
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        // 30 rows of 100 px make 3000 px of content, far taller than the 600 px coordinator, so
        // the list can scroll.
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(activity).apply { layoutParams = RecyclerView.LayoutParams(-1, 100) }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = 30
        }
        val coordinator = NestedCoordinatorLayout(activity)
        coordinator.addView(bar, CoordinatorLayout.LayoutParams(-1, -2))
        // ScrollingViewBehavior places the list below the bar and hands the list's nested scrolls
        // to the bar.
        coordinator.addView(list, CoordinatorLayout.LayoutParams(-1, -1).apply { behavior = AppBarLayout.ScrollingViewBehavior() })
        activity.setContentView(coordinator, ViewGroup.LayoutParams(400, 600))
        // Runs the pending layout pass before the bar and list are used.
        idle()
        return bar to list
    }

    @Test
    fun bannerSetsItsSlicesOnceLaidOutAndShortensALongNickname() {
        val banner = SliceTextView(activity, null).apply { maxLines = 1; layoutParams = ViewGroup.LayoutParams(400, -2) }
        banner.setSlices(listOf(TextSlice("nick", SliceColorSpan { it.color = Color.CYAN }), TextSlice(" 进入房间", ellipsize = false)))
        // Slices are applied only once the view is laid out, so right after setSlices the text is
        // still empty.
        assertEquals("", banner.text.toString())

        layout(banner, 400)
        assertEquals("nick 进入房间", banner.text.toString())
        // The first slice's colour span covers the nickname's four characters.
        val colour = (banner.text as Spanned).getSpans(0, 4, ForegroundColorSpan::class.java).single()
        assertEquals(Color.CYAN, colour.foregroundColor)

        // a nickname past the one line is cut with "…"; the suffix that can't be shortened stays
        banner.setSlices(listOf(TextSlice("nick\nname"), TextSlice(" 进入房间", ellipsize = false)))
        // The newline would need a second line, which maxLines 1 forbids, so the nickname is cut
        // and ended with the ellipsis while the non-ellipsizable suffix stays whole.
        assertEquals("nick… 进入房间", banner.text.toString())
    }

    @Test
    fun bannerShortensAnOverflowOfEllipsizableSlicesOnly() {
        val banner = SliceTextView(activity, null).apply { maxLines = 1; layoutParams = ViewGroup.LayoutParams(-2, -2) }
        // Laid out before setSlices, so the slices apply at once.
        layout(banner, 400)
        banner.setSlices(listOf(TextSlice("nick\nname"), TextSlice(" 进入房间")))
        // Both slices may be shortened here, so the text ends at the cut nickname and the suffix
        // is dropped.
        assertEquals("nick…", banner.text.toString())
    }

    @Test
    fun bannerMeasuredWithoutAWidthLimitTakesItsTextWidth() {
        val banner = SliceTextView(activity, null).apply { layoutParams = ViewGroup.LayoutParams(-2, -2) }
        banner.setSlices(listOf(TextSlice("nick"), TextSlice(" 进入房间")))
        val unlimited = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        banner.measure(unlimited, unlimited)
        banner.layout(0, 0, banner.measuredWidth, banner.measuredHeight)
        // The width equals the text's measured width rounded up to whole pixels.
        assertEquals(ceil(banner.paint.measureText("nick 进入房间")).toInt(), banner.width)
        assertEquals("nick 进入房间", banner.text.toString())
    }

    @Test
    fun titleStripBringsTheSelectedTitleIntoView() {
        val navigator = CommonNavigator(activity).apply {
            mFollowTouch = false // not following the pager's touch: the strip moves when a page is selected
            mSmoothScroll = false // and without smooth scrolling
            adapter = object : NavigatorAdapter() {
                override fun getCount() = 8
                override fun getTitleView(context: Context, index: Int) = SimplePagerTitleView(context).apply { text = "title $index" }
                override fun getIndicator(context: Context): PagerIndicator? = null
            }
        }
        val indicator = MagicIndicator(activity).apply { this.navigator = navigator }
        // Eight titles in a strip 200 px wide.
        layout(indicator, 200)
        indicator.onPageSelected(7)
        // Selecting the last title scrolls until its right edge meets the right edge of the
        // visible strip.
        assertEquals(navigator.mTitleContainer.getChildAt(7).right, navigator.mScrollView.scrollX + navigator.mScrollView.width)
    }

    @Test
    fun listScrollMovesTheNestedBarFirstAndPullingDownBringsItBack() {
        val (bar, list) = collapsingBar()
        touch(list, MotionEvent.ACTION_DOWN, 300, 0)
        touch(list, MotionEvent.ACTION_MOVE, 200, 1000)
        // the bar takes the drag up (less the 16 px touch slop) and the list stays at its top
        assertEquals(-84, bar.top)
        // The list has not scrolled; all of the drag went to the bar.
        assertEquals(0, list.computeVerticalScrollOffset())
        // pulled down at the list's top, the leftover brings the bar back
        touch(list, MotionEvent.ACTION_MOVE, 400, 2000)
        // The 200 px pull down exceeds the 84 px the bar had moved, so the bar is fully back at 0.
        assertEquals(0, bar.top)
    }

    @Test
    fun draggingTheNestedBarMovesItAndAFlingCarriesItOn() {
        val (bar, _) = collapsingBar()
        val coordinator = bar.parent as View
        // y 150 lies inside the 200 px bar, so dragging it 50 px up moves the bar by exactly 50,
        // with no slop taken off.
        touch(coordinator, MotionEvent.ACTION_DOWN, 150, 0)
        touch(coordinator, MotionEvent.ACTION_MOVE, 100, 1000)
        assertEquals(-50, bar.top)
        // let go while moving fast: the bar flings on to collapsed
        touch(coordinator, MotionEvent.ACTION_MOVE, 60, 1010)
        // The last moves cover 40 px in 10 ms, about 4000 px/s.
        touch(coordinator, MotionEvent.ACTION_UP, 20, 1020)
        // One second of looper time lets the fling finish at -200, the bar's full height.
        idle(1000)
        assertEquals(-200, bar.top)
    }

    @Test
    fun takeMicrophoneButtonIgnoresClicksOnceTheCountdownEnds() {
        val stage = KaraokeView(activity, null)
        val button = TakeMicrophoneButton(activity, null)
        var clicks = 0
        stage.setSingerAvatar(SingerAvatarView(activity, null)) {}
        stage.setTakeMicrophoneButton(button) { clicks++ }

        // A one-second countdown; the click during it counts.
        stage.showTakeMicrophone(1000)
        button.performClick()
        // After 1100 ms the countdown is over and the progress stands at its full 100.
        idle(1100)
        assertEquals(100f, button.progress)
        button.performClick()
        // Only the click before the end reached the callback.
        assertEquals(1, clicks)
    }

    @Test
    fun stageTakesEmptyLyricsAndANewSongStopsTheLastCountdown() {
        val stage = KaraokeView(activity, null)
        stage.setLyrics(listOf("a", "b"))
        // Lines are joined with newlines; an empty list clears the lyrics.
        assertEquals("a\nb", stage.binding.tvLyrics.text.toString())
        stage.setLyrics(emptyList())
        assertEquals("", stage.binding.tvLyrics.text.toString())

        stage.setSingerAvatar(SingerAvatarView(activity, null)) {}
        stage.setTakeMicrophoneButton(TakeMicrophoneButton(activity, null)) {}
        stage.showTakeMicrophone(10_000)
        val countdown = stage.takeMicrophoneAnimator!!
        // Starting the song stops the running countdown animator and starts the singing animator.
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
        // VOICE is not given a row of its own: the row falls back to a text row showing the
        // message in tvMsg.
        adapter.setList(listOf(Chat("c1", "VOICE", "hi", null, user)))
        layout(list, 400)
        assertEquals("hi", list.getChildAt(0).findViewById<TextView>(R.id.tvMsg).text.toString())
    }

    @Test
    fun enteringAndLeavingTheAudioRoomAnswerThroughTrtcManager() {
        val manager = TrtcManager(activity)
        // Running the task records the user id on the manager.
        EnterRoomTask(manager, 1400000001, "u1", "sig").run()
        assertEquals("u1", manager.userId)

        val codes = mutableListOf<Int>()
        // Exit codes are offset by 100 so both callbacks' results can be told apart in one list.
        TrtcManager.enterRoomCallback = { code, _ -> codes += code }
        TrtcManager.exitRoomCallback = { code, _ -> codes += 100 + code }
        // The TrtcManager companion is set as the SDK listener, so the SDK's callbacks reach the
        // static callbacks above.
        TrtcManager.trtcCloud.setListener(TrtcManager)
        TrtcManager.trtcCloud.enterRoom(TRTCCloudDef.TRTCParams(), TRTCCloudDef.TRTC_APP_SCENE_VOICE_CHATROOM)
        TrtcManager.trtcCloud.exitRoom()
        // Exiting twice still yields a single exit callback: the expected list holds 0 from the
        // entry and 100 (100 + 0) from one exit.
        TrtcManager.trtcCloud.exitRoom()
        idle()
        assertEquals(listOf(0, 100), codes)
    }
}
