package adapter.loadmore.module

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Runs the load-more listener from the RecyclerView's message queue.
 */
class LoadMoreRunnable(private val module: LoadMoreModule) : Runnable {
    override fun run() {
        module.loadMoreListener?.onLoadMore()
    }
}

/**
 * Turns auto load back on once the rows fill more than the screen.
 */
class LinearFullScreenRunnable(
    private val module: LoadMoreModule,
    private val lm: LinearLayoutManager
) : Runnable {
    override fun run() {
        if (lm.findLastCompletelyVisibleItemPosition() + 1 != lm.itemCount) module.autoLoadMore = true
    }
}

class StaggeredFullScreenRunnable(
    private val lm: StaggeredGridLayoutManager,
    private val module: LoadMoreModule
) : Runnable {
    override fun run() {
        val last = lm.findLastCompletelyVisibleItemPositions(null).maxOrNull() ?: -1
        if (last + 1 != lm.itemCount) module.autoLoadMore = true
    }
}
