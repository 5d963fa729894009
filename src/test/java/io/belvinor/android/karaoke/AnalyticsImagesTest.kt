/*
 * Robolectric tests for three things: analytics events reaching the Sensors SDK's track callback,
 * image loads picking up ImageConfig's default options, and SquareLayoutManager's centring,
 * scaling and snapping. Before each test, a track callback decodes each event's Base64
 * proto_bin_data into an Event and queues it with the event name, and the tests read that queue in
 * order through next(). After each test the image options go back to plain ones and Glide is torn
 * down, so the next Glide use is built afresh.
 */
package io.belvinor.android.karaoke

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.util.Base64
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.activity.tracking.ScreenPageInfo
import app.karaoke.room.ui.PopupClickTracker
import app.room.util.putRoomArgs
import app.image.ImageConfig
import app.image.load
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ralrero.freesing_app.proto.Event
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import io.belvinor.android.karaoke.data.entity.MatchEvent
import io.belvinor.android.karaoke.data.entity.PlaySongEvent
import io.belvinor.android.karaoke.data.entity.Song
import io.belvinor.android.karaoke.data.entity.Uploader
import io.belvinor.android.karaoke.data.entity.User
import io.belvinor.android.karaoke.ui.room.KaraokeRoomFragment
import io.belvinor.android.widget.layoutmanager.SquareLayoutManager
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

/**
 * Analytics events (a screen view, a tracked click) as the Sensors SDK receives them (name and the Event in proto_bin_data), the
 * image load's configured options, and the square grid with its snap.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsImagesTest {
    /** A screen that reports its views, as the room screen does. */
    class PageFragment : Fragment(), ScreenPageInfo {
        override val currentPageName = "room_1"
        override val sourcePageName = "home_page"
    }

    /**
     * A blocking queue, so next() can wait for an event that has not been tracked yet.
     */
    private val tracked = LinkedBlockingQueue<Pair<String, Event>>()

    @Before
    fun listen() {
        Backend.shared()
        SensorsDataAPI.sharedInstance().setTrackEventCallBack { name, properties ->
            properties.optString("proto_bin_data").takeIf { it.isNotEmpty() }?.let {
                // Only events with a non-empty proto_bin_data are queued; optString gives an empty
                // string for a missing key, so events without it are skipped.
                tracked += name to Event.parseFrom(Base64.decode(it, Base64.NO_WRAP))
            }
            true
        }
    }

    @After
    fun resetImages() {
        ImageConfig.defaultOptions = RequestOptions()
        Glide.tearDown()
    }

    /**
     * Waits up to 10 seconds for the oldest queued event and fails with "nothing tracked" if none
     * comes.
     */
    private fun next(): Pair<String, Event> = checkNotNull(tracked.poll(10, TimeUnit.SECONDS)) { "nothing tracked" }

    @Test
    fun screenViewReachesTheTrackerAsAnEvent() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow runs the transaction at once, so the fragment reaches the resumed activity's
        // state before next() starts waiting.
        activity.supportFragmentManager.beginTransaction().add(PageFragment(), null).commitNow()
        val (name, event) = next()
        assertEquals("app_screen_view", name)
        with(event.eventInfo) {
            assertEquals("view", action)
            assertEquals("app_screen_view", this.event)
            assertEquals("room_1", currentPageName)
            assertEquals("home_page", sourcePageName)
        }
    }

    @Test
    fun popupClickReachesTheTrackerAsAnEvent() {
        // The page name room_1 and the singer's id u7 set here are what the popup event's current
        // page and content id are checked against.
        val room = KaraokeRoomFragment().apply {
            putRoomArgs(MatchEvent("r1", "sig", 1), "room_1")
            val singer = User("u7", "", "", "", "", "", "")
            playSongEvent = PlaySongEvent("p1", Song("s1", "", emptyList(), 1f, Uploader("u1", "", "", "", "", "", ""), "", "", null), 1f, singer)
        }
        PopupClickTracker(room)("report")
        val (name, event) = next()
        assertEquals("page_popup_click", name)
        assertEquals(listOf("click", "page_popup_click", "room_1"), event.eventInfo.run { listOf(action, this.event, currentPageName) })
        assertEquals(listOf("u7", "report", "others_profile_selection"), event.contentInfo.run { listOf(id, status, title) })
    }

    @Test
    fun imageLoadAppliesTheConfiguredOptions() {
        val placeholder = ColorDrawable(Color.RED)
        ImageConfig.defaultOptions = RequestOptions().placeholder(placeholder)
        Glide.tearDown()
        val view = ImageView(RuntimeEnvironment.getApplication())
        // The drawable is checked right after load, so it is the placeholder shown while the
        // request is pending, not a fetched image.
        view.load("http://127.0.0.1:9/avatar.png")
        // the app's Glide module merged ImageConfig's options into every request
        assertSame(placeholder, view.drawable)
    }

    @Test
    fun gridLaysOutAndSnapsToTheCentredItem() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val selected = mutableListOf<Int>()
        val manager = SquareLayoutManager().apply { onPositionSelected = { selected += it } }
        val grid = RecyclerView(activity).apply {
            layoutManager = manager
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(100, 100) }) {}

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    holder.itemView.tag = position
                }

                override fun getItemCount() = 15
            }
        }
        // A 300 by 500 grid of 100 by 100 items: 15 items make 5 rows of 3, and item n sits at row
        // n / 3 and column n % 3, so 7 is row 2, column 1, the middle one.
        activity.setContentView(grid, ViewGroup.LayoutParams(300, 500))
        shadowOf(Looper.getMainLooper()).idle()
        fun assertCentred(position: Int) {
            val item = grid.children.first { it.tag == position }
            // The centre of the 300 by 500 grid is (150, 250), half of each side.
            assertEquals(150 to 250, (item.left + item.right) / 2 to (item.top + item.bottom) / 2)
            assertEquals(1f, item.scaleX)
        }
        // 5 rows of 3: the middle item is chosen and laid out in the centre, the others smaller
        assertEquals(listOf(7), selected)
        assertCentred(7)
        // Item 0 is two rows up and one column left of the centre; the tolerance covers float
        // error in its scale.
        assertEquals(0.84f, grid.children.first { it.tag == 0 }.scaleX, 0.001f)
        // a fling down snaps two rows on (the last row), to the centre
        grid.fling(0, 4000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(listOf(7, 13), selected)
        assertCentred(13)
        // taken off the window and put back, it snaps once when a drag ends: the row is chosen
        // when the grid gets there
        val content = grid.parent as ViewGroup
        content.removeView(grid)
        content.addView(grid)
        shadowOf(Looper.getMainLooper()).idle()
        // The finger moves 80 px down, then holds still for a second before lifting, so the
        // velocity at ACTION_UP is near zero and only the snap runs, not a fling. Dragging down
        // brings row 3 to 20 px from the centre, so its middle item, 10, is chosen.
        for ((action, y, time) in listOf(Triple(MotionEvent.ACTION_DOWN, 200, 0L), Triple(MotionEvent.ACTION_MOVE, 280, 100L), Triple(MotionEvent.ACTION_MOVE, 280, 1100L), Triple(MotionEvent.ACTION_UP, 280, 1200L))) {
            grid.dispatchTouchEvent(MotionEvent.obtain(0, time, action, 150f, y.toFloat(), 0))
        }
        assertEquals(listOf(7, 13), selected)
        // Two seconds of looper time lets the snap scroll finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(listOf(7, 13, 10), selected)
        assertCentred(10)
    }
}
