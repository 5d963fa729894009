/*
 * Holds a reassignable, process-wide load-more view; each LoadMoreModule reads it once when
 * constructed, so a later reassignment affects only modules created after it.
 */
package adapter.loadmore.module

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView as LoadMoreView
import adapter.loadmore.view.SimpleLoadMoreView

object LoadMoreDefaults {
    var defaultLoadMoreView: LoadMoreView = SimpleLoadMoreView()
}
