package adapter.loadmore.view

/**
 * 加载状态
 */
enum class LoadMoreStatus {
    /**
     * 已完成
     */
    Complete,
    /**
     * 加载中
     */
    Loading,
    /**
     * 失败
     */
    Fail,
    /**
     * 加载到最后
     */
    End
}
