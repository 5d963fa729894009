/*
 * Supplies the tab bar's title views, one per title, with no indicator line. Each view is colored
 * for its normal and selected states, and its clicks go to a listener that holds its index.
 */
package app.room.music.ui

import android.content.Context
import android.graphics.Color
import io.belvinor.android.karaoke.ui.room.music.SizeDiffPagerTitleView
import app.indicator.navigator.adapter.NavigatorAdapter
import app.indicator.navigator.adapter.PagerIndicator
import app.indicator.navigator.adapter.PagerTitleView

class TabTitleAdapter(
    private val titles: List<String>,
    private val owner: RoomMusicFragment
) : NavigatorAdapter() {

    /**
     * Returning null leaves the tab bar without an indicator.
     */
    override fun getIndicator(context: Context?): PagerIndicator? = null

    override fun getCount(): Int = titles.size

    override fun getTitleView(context: Context, index: Int): PagerTitleView? {
        return SizeDiffPagerTitleView(context).apply {
            // The leading 8A is the alpha byte, so unselected titles are a translucent dark grey.
            normalColor = Color.parseColor("#8A3A3A3A")
            selectedColor = Color.parseColor("#000000")

            text = titles[index]

            setOnClickListener(PageTabClickListener(owner, index))
        }
    }
}
