package app.hybrid.settings

import android.content.Context
import android.webkit.WebSettings

abstract class WebViewConfig {

    var webSettings: WebSettings? = null
    var context: Context? = null

}
