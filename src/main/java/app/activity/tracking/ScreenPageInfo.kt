package app.activity.tracking

/**
 * 需要自动上报页面浏览事件的 Fragment 实现此接口。
 */
interface ScreenPageInfo {
    val currentPageName: String
    /**
     * Null means there is no source page, and the event then leaves that field unset.
     */
    val sourcePageName: String?
}
