/*
 * Open holder of load-more settings: enabled is off by default, the preload distance is 1, and
 * there is no animation listener.
 */
package adapter.loadmore.module

import com.chad.library.adapter.base.BaseQuickAdapter
import app.karaoke.room.ui.ChatUpFetchListener

open class LoadMoreConfig(baseQuickAdapter: BaseQuickAdapter<*, *>) {

    open var enabled = false
    open var preLoadNumber = 1
    open var loadMoreAnimation: ChatUpFetchListener? = null
}
