package app.chat.list

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import io.belvinor.android.karaoke.data.entity.Chat

class ChatItemTypeDelegate:BaseMultiTypeDelegate<Chat>(){
    override fun getItemType(data: List<Chat>, position: Int): Int {
        // Any unknown type shows as a text row (a type with no registered layout would throw).
        return when(data[position].type){
            "TEXT"->1
            "TEXT_SYSTEM"->0
            "STICKER"->2
            else->1
        }
    }
}
