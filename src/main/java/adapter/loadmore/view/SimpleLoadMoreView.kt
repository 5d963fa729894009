/*
 * Default load-more footer view: getRootView inflates the library's load-more layout, and the four
 * state getters fetch the complete, end, fail and loading child views from a holder by id. As the
 * initial value of LoadMoreDefaults.defaultLoadMoreView, it is the view that modules use unless
 * another one is assigned.
 */
package adapter.loadmore.view

import android.view.View
import android.view.ViewGroup
import com.chad.library.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView as LoadMoreView
import com.chad.library.adapter.base.util.getItemView

/**
 * 默认的加载更多视图
 */
class SimpleLoadMoreView : LoadMoreView() {
    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_complete_view)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_end_view)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_fail_view)
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_loading_view)
    }

    override fun getRootView(parent: ViewGroup): View {
        return parent.getItemView(R.layout.brvah_quick_view_load_more)
    }

}
