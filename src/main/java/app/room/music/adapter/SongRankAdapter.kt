/*
 * Binds ranked songs into rows that show a 1-based rank before the title, an optional singer count
 * and a clickable cover. The rank comes from the song's position in the adapter's data, found by
 * an equality search rather than from the holder position. A cover click goes to
 * SongItemClickListener with the adapter and the song. block is stored publicly but is not called
 * in this class.
 */
package app.room.music.adapter

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import app.ui.shape.CornerShapes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import io.belvinor.android.karaoke.R
import io.belvinor.android.karaoke.data.entity.Song

class SongRankAdapter(
    val block: (String) -> Unit,
) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.adapter_music_rank_item), LoadMoreModule {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: Any) {
        with(holder.itemView) {
            // A non-Song item throws ClassCastException, so only Song items may reach this
            // adapter.
            val song = item as Song
            val tvCover = findViewById<TextView>(R.id.tvCover)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvCover))
            val tvSingerCount = findViewById<TextView>(R.id.flListeners)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.flListeners))
            val tvTitle = findViewById<TextView>(R.id.tvTitle)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvTitle))
            val root = this as ConstraintLayout
            // indexOf uses equals, so a song equal to an earlier entry shows that entry's rank.
            // With data [a, b, c], binding c gives 2 and the text "3 c-title". A song not found
            // gives -1 and shows rank 0. Each bind scans the list.
            val index = data.indexOf(song).takeIf { data.isNotEmpty() } ?: -1
            tvTitle.text = "${index + 1} ${song.title}"
            // The count view is hidden when singerCount is null, but its text is still assigned
            // below.
            tvSingerCount.isGone = song.singerCount == null
            tvSingerCount.text = "${song.singerCount}人唱过"

            val cornerShapes = CornerShapes.roundColorRes(R.color.bg_room_list_layout)
            cornerShapes.setMaxRadius(8f)
            cornerShapes.applyTo(root)
            // A new listener is set on each bind and replaces the one from the row's previous
            // song.
            tvCover.setOnClickListener(
                SongItemClickListener(
                    this@SongRankAdapter,
                    song
                )
            )
        }
    }
}
