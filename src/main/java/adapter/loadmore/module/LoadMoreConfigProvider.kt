/*
 * Declares one method that builds a LoadMoreConfig for a given adapter.
 */
package adapter.loadmore.module

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 创建有关loadMore的配置
 */
interface LoadMoreConfigProvider {

    fun createLoadMoreConfig(baseQuickAdapter: BaseQuickAdapter<*, *>): LoadMoreConfig

}
