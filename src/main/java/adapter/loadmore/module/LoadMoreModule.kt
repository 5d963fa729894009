/*
 * Drives the load-more footer row of a BaseQuickAdapter through LoadMoreStatus values. canLoadMore
 * gates nearly every action: it needs a listener, enableLoadMore and non-empty data, and it fails
 * once End is reached with the row hidden. When checkPreLoad fires, loadMore marks Loading and
 * posts the listener call to the RecyclerView, or calls the listener at once if there is no
 * RecyclerView. Callers then report back through loadMoreComplete, loadMoreEnd or
 * loadMoreToLoading, and each of these updates the status and notifies the adapter at position
 * itemCount.
 */
package adapter.loadmore.module

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import adapter.loadmore.view.LoadMoreStatus
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView as LoadMoreView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager

open class LoadMoreModule(
    private val baseQuickAdapter: BaseQuickAdapter<*, *>
) {

    // 加载更多的监听器
    var loadMoreListener: OnLoadMoreListener? = null

    // 是否已经完成所有的数据加载
    private var loadMoreEnd = false

    // 是否允许加载
    var enableLoadMore = false
        set(value) {
            // 切换状态
            val oldValue = canLoadMore()
            // oldValue is read before the assignment and newValue after it, so only real changes
            // of canLoadMore notify the adapter; for example, with no listener both are false and
            // nothing is notified.
            field = value
            val newValue = canLoadMore()
            when {
                oldValue -> {
                    // 旧的是可以加载的
                    // 新的值是不可以加载的
                    // 移除加载更多的条目
                    if (!newValue) baseQuickAdapter.notifyItemRemoved(itemCount)
                }
                newValue -> {
                    // 旧的值不可以加载
                    // 新的值可以加载
                    loadMoreStatus = LoadMoreStatus.Complete
                    // The footer slot is position itemCount, just after the data: with 10 items
                    // the row is inserted at position 10.
                    baseQuickAdapter.notifyItemInserted(itemCount)
                }
            }
        }

    // 是否进行自动加载
    var autoLoadMore = true

    // 当前的加载状态
    var loadMoreStatus = LoadMoreStatus.Complete

    // 上滑加载的布局元素
    var loadMoreView: LoadMoreView = LoadMoreDefaults.defaultLoadMoreView

    // 是否启动预加载
    var preLoadEnabled = true

    // 第一次加载
    var firstLoad = true

    var preLoadNumber = 1

    /**
     * 设置加载的结束
     */
    fun loadMoreEnd(gone: Boolean = false) {
        if (!canLoadMore()) return
        // With gone true, this flag plus End status makes canLoadMore false, so later calls here
        // and in loadMoreComplete return early; with gone false the row stays and shows its end
        // state.
        loadMoreEnd = gone
        this.loadMoreStatus = LoadMoreStatus.End
        if (gone) {
            baseQuickAdapter.notifyItemRemoved(itemCount)
        } else {
            baseQuickAdapter.notifyItemChanged(itemCount)
        }
    }

    /**
     * 检查预加载
     */
    fun checkPreLoad(position: Int) {
        // The threshold uses the adapter's own itemCount rather than this class's data-size
        // property: with an adapter count of 20 and preLoadNumber 1, position 19 triggers a load
        // and position 18 returns.
        if (!preLoadEnabled) return
        // 是否可以加载更多
        if (!canLoadMore()) return
        // 如果当前的位置还没有到达预加载的位置
        if (position < baseQuickAdapter.itemCount - preLoadNumber) return
        // 如果上一次的列表还没有加载完毕
        if (loadMoreStatus != LoadMoreStatus.Complete) return
        // 如果这一次的列表还没有加载完毕
        if (loadMoreStatus == LoadMoreStatus.Loading) return
        // 如果自动加载关闭
        if (!autoLoadMore) return
        // 进行加载
        loadMore()
    }

    /**
     * 检查长页模式
     */
    fun checkFullScreen() {
        // 第一次加载就直接返回
        if (firstLoad) return
        // 把自动加载赋值为false
        autoLoadMore = false
        // 获取view
        val recyclerView = baseQuickAdapter.recyclerViewOrNull ?: return
        // 获取布局管理器
        val lm = recyclerView.layoutManager ?: return
        // 线性布局管理器
        if (lm is LinearLayoutManager) {
            // autoLoadMore is already false here whichever branch runs; each posted runnable
            // receives this module and the layout manager and runs after 50 milliseconds.
            recyclerView.postDelayed(LinearFullScreenRunnable(this, lm), 50)
        }
        // 流式布局管理器
        else if (lm is StaggeredGridLayoutManager) {
            recyclerView.postDelayed(StaggeredFullScreenRunnable(lm, this), 50)
        }
    }

    /**
     * 加载出来的item数量
     */
    val itemCount: Int get() = baseQuickAdapter.data.size

    /**
     * 获取是否可以进行加载更多的item生成
     *      1. 是否启动了加载更多的监听器
     *      2. 如果没有那么直接进行false的卡控
     *      3. 如果已经加载到末尾, 而且没有更多的资源了
     *      4. 返回false
     *      5. 否则在数据不为空时返回true,可以不断的触发加载内容
     */
    fun canLoadMore() = if (loadMoreListener == null || !enableLoadMore) false
    else !(loadMoreStatus == LoadMoreStatus.End && loadMoreEnd) && !baseQuickAdapter.data.isEmpty()


    /**
     * 加载中
     */
    private fun loadMore() {
        // 设置当前的状态为加载中
        this.loadMoreStatus = LoadMoreStatus.Loading
        // 在RecyclerView的消息队列中触发加载
        val post = baseQuickAdapter.recyclerViewOrNull?.post(LoadMoreRunnable(this))
        // 如果没有RecyclerView, 那么就直接触发加载
        if (post == null) loadMoreListener?.onLoadMore()
    }

    /**
     * 设置加载完成
     *      1. 是否可用加载 -> 如果不允许加载,直接返回
     *      2. 设置加载状态为complete
     *      3. 通知数据适配器stop
     */
    fun loadMoreComplete() {
        // 是否可以加载
        if (!canLoadMore()) return
        // 设置加载状态为加载完成
        this.loadMoreStatus = LoadMoreStatus.Complete
        // 通知加载状态变更
        baseQuickAdapter.notifyItemChanged(itemCount)
        // 加载完成后, 检查加载的页面是否处于列表的末尾
        checkFullScreen()
    }

    /**
     * 设置加载中
     */
    fun loadMoreToLoading() {
        // 如果当前状态已经是加载中, 直接返回
        if (loadMoreStatus == LoadMoreStatus.Loading) return
        // 设置状态为加载中
        this.loadMoreStatus = LoadMoreStatus.Loading
        // 通知数据更新
        baseQuickAdapter.notifyItemChanged(itemCount)
        // 进行加载
        loadMore()
    }


}
