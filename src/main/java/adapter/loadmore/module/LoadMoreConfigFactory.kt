/*
 * Declares one factory method that builds a LoadMoreModuleConfig for a given adapter.
 */
package adapter.loadmore.module

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 创建有关loadMore的配置
 */
interface LoadMoreConfigFactory {

    fun createConfig(baseQuickAdapter: BaseQuickAdapter<*, *>): LoadMoreModuleConfig

}
