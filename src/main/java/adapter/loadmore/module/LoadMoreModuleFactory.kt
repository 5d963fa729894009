package adapter.loadmore.module

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 创建加载内容
 */
interface LoadMoreModuleFactory {

    /**
     * May return null, so an adapter can be left without a load-more module.
     */
    fun createLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): LoadMoreModule?

}
