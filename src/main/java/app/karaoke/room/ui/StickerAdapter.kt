/*
 * Lists stickers from string items, loads each one into the item image and passes the clicked
 * string to onStickerClick.
 */
package app.karaoke.room.ui

import app.image.load as loadImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import io.belvinor.android.karaoke.R
import io.belvinor.android.karaoke.databinding.ItemStickerBinding

class StickerAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_sticker) {

    var onStickerClick: ((String) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: String) {
        val binding = ItemStickerBinding.bind(holder.itemView)
        binding.ivSticker.loadImage(item, null)
        // The callback is read at click time, so it may be set after binding. While it is null,
        // clicks do nothing.
        binding.root.setOnClickListener {
            onStickerClick?.invoke(item)
        }
    }
}
