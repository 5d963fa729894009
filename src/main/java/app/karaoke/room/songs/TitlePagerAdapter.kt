/*
 * Supplies tab titles to a pager indicator. It makes one ColorTransitionPagerTitleView per entry
 * in titles. Each view fades between a translucent and an opaque dark gray and carries a
 * TabClickListener holding the fragment and that tab's index. No indicator view is returned.
 */
package app.karaoke.room.songs

import android.content.Context
import android.graphics.Color
import app.indicator.navigator.adapter.NavigatorAdapter
import app.indicator.navigator.adapter.PagerIndicator
import app.indicator.navigator.adapter.PagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class TitlePagerAdapter(
    private val titles: List<String>,
    private val fragment: SongSearchFragment,
) : NavigatorAdapter() {
    /**
     * Tab count equals titles.size; getTitleView() indexes titles with index, so index must stay in
     * 0 until that count.
     */
    override fun getCount(): Int {
        return titles.size
    }

    override fun getTitleView(context: Context, index: Int): PagerTitleView {
        val colorTransitionPagerTitleView =
            ColorTransitionPagerTitleView(context).apply {
                // The leading 8A is the alpha byte (138/255), so unselected tabs show the selected
                // gray at about 54% opacity.
                normalColor = Color.parseColor("#8A3A3A3A")
                selectedColor = Color.parseColor("#3A3A3A")
                text = titles[index]
                // Each tab's listener holds its own index.
                setOnClickListener(TabClickListener(fragment, index))
            }
        return colorTransitionPagerTitleView
    }

    /**
     * Returning null means no indicator is supplied for the tabs.
     */
    override fun getIndicator(context: Context): PagerIndicator? {
        return null
    }
}
