/*
 * Shows a short entry banner for each new room user that the fragment's socket service reports.
 * The nickname and a fixed suffix are drawn as two colored slices, slid in from the left, kept on
 * screen for a while, then hidden again. The public invoke passes each event to the private
 * collector. The two shared color actions choose the color for each slice span.
 */
package app.karaoke.room.ui

import android.graphics.Color
import android.view.View
import android.view.animation.TranslateAnimation
import app.slicetext.TextSlice
import app.slicetext.span.SliceColorSpan
import app.slicetext.span.SliceColorSpan.StyleColor
import io.belvinor.android.karaoke.data.entity.NewRoomUserEvent
import io.belvinor.android.karaoke.ui.room.KaraokeRoomFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal object NewRoomUserEventJob {

    private object NewRoomUserEventCollector {

        suspend operator fun invoke(
            fragment: KaraokeRoomFragment,
            event: NewRoomUserEvent
        ) {
            // Set to VISIBLE first because every earlier banner ends as GONE.
            fragment.binding!!.sliceText.visibility = View.VISIBLE
            fragment.binding!!.sliceText.setSlices(mutableListOf<TextSlice>().apply {
                add(TextSlice(event.nickName, SliceColorSpan(RoomEnterColorAction.CYAN_COLOR_ACTION)))
                add(TextSlice(" 进入房间", SliceColorSpan(RoomEnterColorAction.GRAY_COLOR_ACTION)))
            })
            // The banner starts 200 pixels left of its laid-out position and slides back to it.
            val animation = TranslateAnimation(-200f, 0f, 0f, 0f).apply {
                duration = 500//动画持续时间，时间越长移动越慢
            }
            fragment.binding!!.sliceText.startAnimation(animation)
            // 停留一段时间后隐藏
            withContext(Dispatchers.IO) {
                delay(3000)
            }
            fragment.binding!!.sliceText.visibility = View.GONE
        }

        /**
         * The constructor is private, so the two lazy companion instances are the only ones. A
         * type other than 0 or 1 would leave the style color unchanged.
         */
        private class RoomEnterColorAction private constructor(private val type: Int) : (StyleColor) -> Unit {
            override operator fun invoke(style: StyleColor) {
                when (type) {
                    0 -> style.color = Color.parseColor("#73CFEC")
                    1 -> style.color = Color.parseColor("#BCBAC2")
                }
            }

            companion object {
                val CYAN_COLOR_ACTION by lazy {
                    RoomEnterColorAction(0)
                }
                val GRAY_COLOR_ACTION by lazy {
                    RoomEnterColorAction(1)
                }
            }
        }
    }

    suspend operator fun invoke(fragment: KaraokeRoomFragment) {
        fragment.socketService.collectNewRoomUsers { newRoomUserEvent ->
            NewRoomUserEventCollector(fragment, newRoomUserEvent)
        }
    }
}
