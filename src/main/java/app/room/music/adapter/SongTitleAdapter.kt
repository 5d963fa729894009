/*
 * Binds songs into plain rows that show only the title on the standard rounded list background.
 * Items are stored as Any and cast to Song in convert(), so any other type throws
 * ClassCastException. The root of adapter_music_song_item must be a ConstraintLayout for the cast
 * on each bind to succeed.
 */
package app.room.music.adapter

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.shape.CornerShapes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import io.belvinor.android.karaoke.R
import io.belvinor.android.karaoke.data.entity.Song

class SongTitleAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.adapter_music_song_item), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: Any) {
        with(holder.itemView) {
            val song = item as Song
            // A missing tvTitle fails with its resource name instead of a bare null error.
            val tvTitle = findViewById<TextView>(R.id.tvTitle)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvTitle))
            val root = this as ConstraintLayout
            tvTitle.text = song.title

            // The background is applied on every bind, so recycled rows keep the same shape.
            val cornerShapes = CornerShapes.roundColorRes(R.color.bg_room_list_layout)
            cornerShapes.setMaxRadius(8f)
            cornerShapes.applyTo(root)
        }
    }
}
