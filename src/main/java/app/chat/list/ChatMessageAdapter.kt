/*
 * Binds chat messages to three row layouts: system text, ordinary text and sticker. The init block
 * pairs each view type number with a layout, and convert binds a row according to that number. The
 * numbers must match what ChatItemTypeDelegate returns: TEXT_SYSTEM gives 0, TEXT gives 1, STICKER
 * gives 2, and any other type gives 1.
 */
package app.chat.list

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.image.RoundedCornersDisplayer
import app.image.load
import app.launch.di.dpToPx
import app.ui.shape.CornerShapes
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.module.UpFetchModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import io.belvinor.android.karaoke.R
import io.belvinor.android.karaoke.data.entity.Chat
import io.belvinor.android.karaoke.databinding.ItemStickerBinding
import io.belvinor.android.karaoke.databinding.ItemTextCommonBinding
import io.belvinor.android.karaoke.databinding.ItemTextSystemBinding

/**
 * Rows are chosen by ChatItemTypeDelegate, and UpFetchModule loads older pages at the top of the list.
 */
class ChatMessageAdapter : BaseDelegateMultiAdapter<Chat, BaseViewHolder>(), UpFetchModule {
    init {
        // The delegate must be set first, or the !! on the next line would throw.
        setMultiTypeDelegate(ChatItemTypeDelegate())
        getMultiTypeDelegate()!!.apply {
            addItemType(0, R.layout.item_text_system)
            addItemType(1, R.layout.item_text_common)
            addItemType(2, R.layout.item_sticker)
        }

    }

    /**
     * Each call creates a fresh view binding from itemView, so a recycled holder is rebound in
     * full.
     */
    override fun convert(holder: BaseViewHolder, item: Chat) {

        with(holder) {
            // Each branch binds the layout registered for its type.
            when (itemViewType) {
                // System row: circular avatar, nickname, and the message in a gray_50 bubble whose
                // corner radius is capped at 8.
                0 -> {
                    val binding = ItemTextSystemBinding.bind(itemView)
                    val ivAvatar: ImageView = binding.ivAvatar
                    ivAvatar.load(item.user.avatarUrl,AvatarGlideConfig)
                    val nickname = binding.tvNickname
                    nickname.text = item.user.nickName
                    val chatContent = binding.tvMsg
                    chatContent.text = item.text
                    CornerShapes.roundColorRes(R.color.gray_50)
                        .setMaxRadius(8F)
                        .applyTo(chatContent)
                }
                // Text row: built like the system row, but its avatar is loaded with
                // TextImageGlideConfig.
                1 -> {
                    val binding = ItemTextCommonBinding.bind(itemView)
                    val ivAvatar: ImageView = binding.ivAvatar
                    ivAvatar.load(item.user.avatarUrl,TextImageGlideConfig)
                    val nickname = binding.tvNickname
                    nickname.text = item.user.nickName
                    val chatContent = binding.tvMsg
                    chatContent.text = item.text
                    CornerShapes.roundColorRes(R.color.gray_50)
                        .setMaxRadius(8F)
                        .applyTo(chatContent)
                }
                // Sticker row: it has no text bubble, and the sticker image replaces the message
                // text.
                2 -> {
                    val binding = ItemStickerBinding.bind(itemView)
                    val ivAvatar: ImageView = binding.ivAvatar
                    ivAvatar.load(item.user.avatarUrl, StickerGlideConfig)
                    val nickname = binding.tvNickname
                    nickname.text = item.user.nickName
                    binding.ivSticker.apply {
                        // The context comes from the adapter's RecyclerView and is used for the
                        // pixel conversion below.
                        val context = recyclerView.context
                        val radius = dpToPx(context, 8)
                        val sticker = item.sticker
                        // The same radius is passed for all four corners, so every corner of the
                        // sticker is rounded equally.
                        load<Drawable>(sticker, RoundedCornersDisplayer(radius, radius, radius, radius))
                    }
                }
            }

        }


    }

}
