/*
 * Carries header, footer and gesture options as strings and parses them into booleans and colour
 * ints on demand.
 */
package io.belvinor.android.webview.hybrid.scheme.ui

import android.graphics.Color
import androidx.annotation.Keep

/**
 * 配置 webView 的 UI 属性
 */
@Keep
class WebUiParam {
    var headerBackgroundColor: String? = null
    var headerForegroundColor: String? = null

    // 以下属性均为 string bool
    var displayHeader = "true"
    var displayFooter = "true"
    var displayHeaderShareIcon = "true"

    var disableLongPress = "false"
    var disablePanBack = "false"

    private val defaultForegroundColor = Color.parseColor("#404040")
    private val defaultBackgroundColor = Color.parseColor("#ffffff")

    /**
     * Color.parseColor throws IllegalArgumentException on an unrecognised string; a null field
     * gives the default.
     */
    fun headerForegroundColor() =
        headerForegroundColor?.let { Color.parseColor(it) } ?: defaultForegroundColor

    fun headerBackgroundColor() =
        headerBackgroundColor?.let { Color.parseColor(it) } ?: defaultBackgroundColor

    // helper
    fun disableLongPress() = disableLongPress.toBoolean()
    /**
     * toBoolean is true only for "true" in any letter case, so any other text reads as false.
     */
    fun disablePanBack() = disablePanBack.toBoolean()
    fun displayFooter() = displayFooter.toBoolean()
    fun displayHeader() = displayHeader.toBoolean()
    fun displayHeaderShareIcon() = displayHeaderShareIcon.toBoolean()

    /**
     * Compares parsed ints, so an explicit "#FFFFFF" equals the default and does not count as
     * custom.
     */
    fun hasCustomHeaderBackgroundColor() = headerBackgroundColor() != defaultBackgroundColor
    fun hasCustomHeaderForegroundColor() = headerForegroundColor() != defaultForegroundColor
}
