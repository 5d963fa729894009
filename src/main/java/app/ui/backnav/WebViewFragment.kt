/*
 * Shows a web page, taken from the "url" argument, in a WebView under a toolbar with a progress
 * bar. onCreateView inflates the binding, and onViewCreated builds an IfWeb around it. That IfWeb
 * has a chrome client for progress and title, and a client that sends non-HTTP(S) links to other
 * apps. For network URLs it also attaches two JavaScript bridges, registers them by reflection and
 * applies UI settings read from the URL query. The fragment is its own WebUiHost, so those
 * settings reach the toolbar and WebView through the nullable binding that onDestroyView clears.
 * Web content debugging follows the app's debuggable flag.
 */
package app.ui.backnav

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.webkit.WebView
import android.widget.Toast
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import app.hybrid.handler.HybridHost
import app.hybrid.jike.MainHybridBridge
import app.hybrid.jike.OpenHybridBridge
import app.hybrid.settings.WebViewConfig
import app.hybrid.webui.WebUiHost
import app.ui.binding.WebViewToolbarBinding
import app.util.logD
import app.hybrid.json.HybridJson
import app.webview.chrome.FileChooserWebChromeClient
import app.webview.client.MailAwareWebViewClient
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import common.util.CommonUtils
import io.belvinor.android.webview.IfWeb
import io.belvinor.android.webview.webView
import io.belvinor.android.webview.hybrid.scheme.ui.WebUiParam
import org.json.JSONObject

class WebViewFragment : Fragment(), WebUiHost {
    /**
     * Filled in onCreateView; stays empty when the argument is missing, and then
     * SupportHybridCheck is false, so no bridge is attached.
     */
    private var url: String = ""
    /**
     * Set only between onCreateView and onDestroyView; the !! reads in onViewCreated rely on that
     * window, and callbacks use ?. so they do nothing once it is cleared.
     */
    private var binding: WebViewToolbarBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        url = arguments?.getString("url").orEmpty()

        WebViewToolbarBinding.inflate(inflater, container, false).apply {
            binding = this
        }

        return binding!!.root
    }

    /**
     * True for http and https URLs; serves both as the builder's urlFilter and as the test for
     * attaching the bridges.
     */
    object SupportHybridCheck : (String) -> Boolean {
        override fun invoke(url: String): Boolean {
            return URLUtil.isNetworkUrl(url)
        }
    }

    class FragmentWebViewConfig : WebViewConfig()

    override fun onDestroyView() {
        super.onDestroyView()
        /**
         * Clearing the binding releases the view hierarchy. Later page callbacks find no views
         * and change nothing.
         */
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val ifWebBuilder = IfWeb.Builder(requireActivity()).apply {
            webView = binding!!.webView
            webConfig = FragmentWebViewConfig()
            webChromeClient = object : FileChooserWebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    binding?.progressBar?.progress = newProgress
                    // The bar hides only at exactly 100, so a progress of 42 shows it filled to
                    // 42.
                    binding?.progressBar?.visibility =
                        if (newProgress == 100) View.GONE else View.VISIBLE
                }

                override fun onReceivedTitle(view: WebView, title: String) {
                    super.onReceivedTitle(view, title)
                    // Replaces the loading placeholder title set right after loadUrl.
                    binding?.toolbar?.title = title
                }
            }
            webViewClient = object : MailAwareWebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    return try {
                        logD("shouldOverrideUrlLoading $url")
                        // Any other scheme, for example a "tel:" link, goes to an ACTION_VIEW
                        // intent, and returning true stops the WebView loading it; http and https
                        // return false, so the WebView loads them itself.
                        return if (!url.startsWith("http:") && !url.startsWith("https:")) {
                            val viewIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            startActivity(viewIntent)
                            true
                        } else false
                    } catch (e: Throwable) {
                        // If starting the intent fails, for example when no app handles the
                        // scheme, this still returns true, so the WebView does not try to load the
                        // link.
                        true
                    }
                }
            }
            urlFilter = SupportHybridCheck
            webUiHost = this@WebViewFragment
        }

        val ifWeb = IfWeb(ifWebBuilder)

        val extraHeaders = mutableMapOf<String, String>()
        val isHybridPage = SupportHybridCheck.invoke(url)
        if (isHybridPage) {
            val hybridBridge = MainHybridBridge(ifWebBuilder.webView)
            ifWebBuilder.hybridBridge = hybridBridge
            ifWebBuilder.openHybridBridge = OpenHybridBridge(ifWebBuilder.webView)
            // bind hybrid handler
            ifWebBuilder.webView.addJavascriptInterface(hybridBridge, "JikeHybrid")
            ifWebBuilder.webView.addJavascriptInterface(
                ifWebBuilder.openHybridBridge as OpenHybridBridge,
                "JikeOpenHybrid",
            )
            // Calls a static register(HybridHost) on the named class once for each bridge; if the
            // class or method is missing, the error is swallowed and the bridges stay attached but
            // unregistered.
            try {
                kotlin.arrayOf(
                    Class.forName("io.belvinor.android.webview.hybrid.HybridHandlerFactory"),
                ).forEach {
                    it.getMethod("register", HybridHost::class.java)
                        .invoke(null, hybridBridge)
                    it.getMethod("register", HybridHost::class.java)
                        .invoke(null, ifWebBuilder.openHybridBridge as OpenHybridBridge)
                }
            } catch (e: Throwable) {
            }

            // 从 URL 的 query 参数解析 WebUiParam 并应用到 WebUiHost
            val uiHost = ifWebBuilder.webUiHost
            // The host is the fragment itself, set on the builder above, so this branch runs for
            // every network URL.
            if (uiHost != null) {
                try {
                    // Outer query keys are put first and nested url keys after, so on a clash the
                    // nested value wins: "?a=1&url=https%3A%2F%2Fx%2Fp%3Fa%3D2" yields a="2" plus
                    // the url key itself.
                    val params = JSONObject().apply {
                        val urlUri = url.toUri()

                        // 内部 URL 有 query 参数 ?xxx=xaa&x2=aa ...
                        urlUri.queryParameterNames.forEach {
                            put(it, urlUri.getQueryParameter(it))
                        }

                        // URL 还可能有一个嵌套的 ?url=... 后面参数的情况
                        urlUri.getQueryParameter("url")?.toUri()
                            ?.apply {
                                queryParameterNames.forEach {
                                    put(it, getQueryParameter(it))
                                }
                            }
                    }

                    // With no query parameters at all, parsing is skipped and the toolbar keeps
                    // its layout defaults.
                    if (params.length() != 0) {
                        val uiParams = HybridJson.gson.fromJson(
                            params.toString(),
                            WebUiParam::class.java
                        )

                        if (uiParams != null) {
                            // Footer, share icon and pan-back calls reach the no-op methods below;
                            // only the header, colours and long press change this screen.
                            uiHost.setHeaderVisibility(if (uiParams.displayHeader()) View.VISIBLE else View.GONE)
                            uiHost.setFooterVisibility(if (uiParams.displayFooter()) View.VISIBLE else View.GONE)

                            // Colours are set only when the params carry custom ones, so otherwise
                            // the toolbar keeps its theme colours.
                            if (uiParams.hasCustomHeaderForegroundColor()) {
                                uiHost.setHeaderForegroundColor(uiParams.headerForegroundColor())
                            }
                            if (uiParams.hasCustomHeaderBackgroundColor()) {
                                uiHost.setHeaderBackgroundColor(uiParams.headerBackgroundColor())
                            }
                            uiHost.setLongPressEnabled(!uiParams.disableLongPress())
                            uiHost.setHeaderShareIconVisible(uiParams.displayHeaderShareIcon())
                            uiHost.setPanBackEnabled(!uiParams.disablePanBack())
                        }
                    }
                } catch (e: Throwable) {
                }

                // The hybrid bridge receives the host only after the UI params have been applied.
                ifWebBuilder.hybridBridge?.webUiHost = uiHost
            }
        }

        // The header map is always empty here.
        ifWeb.webView.loadUrl(url, extraHeaders)
        binding!!.toolbar.setNavigationOnClickListener(BackButtonListener(this))
        // Placeholder title, shown until the page reports its own title.
        binding!!.toolbar.title = "加载中..."

        val context = Utils.getApp()
        val packageName = context.packageName

        // Debugging follows the app's FLAG_DEBUGGABLE. It stays off when the package name is blank
        // or the package info is not found.
        val debuggable: Boolean =
            if (StringUtils.isSpace(packageName)) {
                false
            } else {
                try {
                    val appInfo = context.packageManager
                        .getApplicationInfo(packageName, 0)
                    (appInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    false
                }
            }

        // This switch is process-wide, so it affects every WebView in the app, not just this one.
        WebView.setWebContentsDebuggingEnabled(debuggable)
    }

    override fun close() {
        // Finishes the whole hosting activity, not only this fragment.
        activity?.finish()
    }

    override fun openUrl(url: String) {
        CommonUtils.openUrl(requireContext(), url)
    }

    override fun setHeaderVisibility(headerVisibility: Int) {
        // Takes a View visibility constant; the toolbar is the header.
        binding?.toolbar?.visibility = headerVisibility
    }

    /** The screen has no swipe-back gesture to switch. */
    override fun setPanBackEnabled(panBackEnabled: Boolean) {}

    /** The layout has no footer. */
    override fun setFooterVisibility(footerVisibility: Int) {}

    override fun setHeaderBackgroundColor(headerBackgroundColor: Int) {
        binding?.toolbar?.setBackgroundColor(headerBackgroundColor)
    }

    override fun setHeaderForegroundColor(headerForegroundColor: Int) {
        binding?.toolbar?.apply {
            setTitleTextColor(headerForegroundColor)
            // A toolbar without a navigation icon gets only the title colour.
            navigationIcon?.setTint(headerForegroundColor)
        }
    }

    /** The toolbar has no share icon. */
    override fun setHeaderShareIconVisible(headerShareIconVisible: Boolean) {}

    override fun setLongPressEnabled(longPressEnabled: Boolean) {
        binding?.webView?.apply {
            // setOnLongClickListener turns long-clickable on, so the flag is set after it
            setOnLongClickListener { !longPressEnabled }
            // When disabled, the listener returns true and consumes the long click, so the
            // WebView's default long-press handling does not run.
            isLongClickable = longPressEnabled
        }
    }

    override fun showToast(message: String, toastLength: Int) {
        // The toast length is passed through unchecked.
        Toast.makeText(requireContext(), message, toastLength).show()
    }
}
