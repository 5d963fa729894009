/*
 * Pages the stickers from StickerDataSource into a view pager, twelve to a page, and shows each
 * page as a four-column grid. Each page view is a new RecyclerView with its own StickerAdapter,
 * which passes taps to onStickerClick with the sticker name.
 */
package app.karaoke.room.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import io.belvinor.android.karaoke.data.local.StickerDataSource
import kotlin.math.ceil
import kotlin.math.min

class StickerPagerAdapter(
    private val context: Context,
    private val onStickerClick: (imgName: String) -> Unit,
) : PagerAdapter() {
    companion object {
        private const val PAGE_SIZE = 12
    }

    // 分成多少页
    private val pageCount = ceil(1f * StickerDataSource.stickers.size / PAGE_SIZE).toInt()

    /**
     * Both this split and pageCount round up. For 25 stickers the pages take indices 0 until 12,
     * 12 until 24 and 24 until 25, so only the last page can be short.
     */
    private val pages: List<List<String>> by lazy {
        mutableListOf<List<String>>().apply {
            var startIndex = 0
            val stickers = StickerDataSource.stickers

            (0 until pageCount).forEach { _ ->
                val endIndex = min(StickerDataSource.stickers.size, startIndex + PAGE_SIZE)
                add(stickers.subList(startIndex, endIndex))
                startIndex = endIndex
            }
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView((any as View))
    }

    override fun getCount(): Int {
        return pageCount
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = RecyclerView(context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            layoutManager = GridLayoutManager(this.context, 4)
            val adapter = StickerAdapter()
            // toMutableList gives the adapter its own list instead of the page's sublist.
            adapter.setNewData(pages[position].toMutableList())
            adapter.onStickerClick = onStickerClick
            this.adapter = adapter
        }
        container.addView(view)

        return view
    }

    /**
     * instantiateItem returns the page view itself as the key object, so identity here and the
     * cast in destroyItem both hold.
     */
    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view == any
    }
}
