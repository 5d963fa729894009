/*
 * UI operations that the hybrid handlers call: closing, opening a url, header and footer styling,
 * gesture toggles and toasts.
 */
package app.hybrid.webui

interface WebUiHost {

    fun close()

    fun openUrl(url: String)

    /**
     * The handlers pass View.VISIBLE or View.GONE here and to setFooterVisibility.
     */
    fun setHeaderVisibility(headerVisibility: Int)

    fun setPanBackEnabled(panBackEnabled: Boolean)

    fun setFooterVisibility(footerVisibility: Int)

    fun setHeaderBackgroundColor(headerBackgroundColor: Int)

    fun setHeaderForegroundColor(headerForegroundColor: Int)

    fun setHeaderShareIconVisible(headerShareIconVisible: Boolean)

    fun setLongPressEnabled(longPressEnabled: Boolean)

    /**
     * The handlers pass Toast.LENGTH_SHORT or Toast.LENGTH_LONG as toastLength.
     */
    fun showToast(message: String, toastLength: Int)
}
