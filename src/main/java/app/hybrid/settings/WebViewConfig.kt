/*
 * Holds settings and context, which must both be assigned before they are read.
 */
package app.hybrid.settings

import android.content.Context
import android.webkit.WebSettings

abstract class WebViewConfig {

    lateinit var settings: WebSettings
    lateinit var context: Context

}
