/*
 * Covers the settings screens and the in-app web screen: exit and account cancellation, the
 * settings labels, the web screen's title, header and links, file picking through
 * FileValueCallbackActivity, and the JikeHybrid JavaScript bridge. Settings tests save a user
 * through the Hilt AppComponent, start MainActivity and navigate to a destination; web tests start
 * FragContainerActivity with WebViewFragment and a URL and reach the WebView through its
 * Robolectric shadow. Posted main-looper work is drained with idle after an action before the test
 * asserts.
 */
package io.belvinor.android.karaoke

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.activity.AppComponent
import app.hybrid.jike.MainHybridBridge
import app.ui.backnav.WebViewFragment
import dagger.hilt.internal.GeneratedComponentManager
import io.belvinor.android.karaoke.data.entity.User
import io.belvinor.android.karaoke.ui.login.LoginActivity
import io.belvinor.android.karaoke.ui.match.MainActivity
import io.belvinor.android.karaoke.ui.web.FragContainerActivity
import io.belvinor.android.webview.page.FileValueCallbackActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class SettingsWebTest {
    companion object {
        /** The app's base URLs point at the local backend. */
        @BeforeClass
        @JvmStatic
        fun backend() {
            Backend.shared()
        }
    }

    /**
     * A getter, so each test reads its own application.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()

    /**
     * Runs all due main-looper work without moving the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** MainActivity with a stored user, navigated to [destination]; returns the shown fragment. */
    private fun open(destination: Int): Pair<MainActivity, Fragment> {
        // Saved before the activity starts, so the screens find a stored user.
        runBlocking { component.accountStorageProvider.get().saveUserData(User("u42", "", "", "Ann", "", "", "")) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment
        host.navController.navigate(destination)
        idle()
        // The fragment on top of the nav host after the navigation.
        return activity to host.childFragmentManager.primaryNavigationFragment!!
    }

    /**
     * The application is the Hilt component manager; its generated component, cast to
     * AppComponent, gives app-level bindings.
     */
    private val component: AppComponent
        get() = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent

    private fun accountRepository() = component.accountRepository

    /** utilcode's toasts carry their text in a custom view. */
    private fun utilToastText(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /**
     * Clicks a button of the latest dialog, which must be an appcompat AlertDialog, then drains
     * the looper so the click's work runs.
     */
    private fun clickDialogButton(which: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
        idle()
    }

    @Test
    fun exitConfirmClearsUserAndStartsLogin() {
        val (activity, fragment) = open(R.id.userFragment)
        // The first label opens the exit confirmation, which the positive button accepts.
        fragment.requireView().findViewById<TextView>(R.id.labelFirst).performClick()
        clickDialogButton(AlertDialog.BUTTON_POSITIVE)
        // the stored user is cleared on the app's IO scope
        var user = runBlocking { accountRepository().getUser().first() }
        // Polls up to 50 times, 20 ms apart, until the stored user reads null.
        for (i in 0 until 50) {
            if (user == null) break
            Thread.sleep(20)
            user = runBlocking { accountRepository().getUser().first() }
        }
        assertNull(user)
        // Exit finishes MainActivity and starts LoginActivity.
        assertTrue(activity.isFinishing)
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun cancellationWithBoxUntickedShowsToast() {
        val (_, fragment) = open(R.id.logoutFragment)
        val view = fragment.requireView()
        // With the agreement box unticked, confirming only shows a reminder toast.
        assertTrue(!view.findViewById<CheckBox>(R.id.checkBox).isChecked)
        view.findViewById<TextView>(R.id.confirmText).performClick()
        idle()
        assertEquals("请先同意注销事项", utilToastText())
    }

    @Test
    fun settingsViewRecreatedLeavesTheOldViewAlone() {
        val (activity, fragment) = open(R.id.userFragment)
        // Polls up to 50 times, 20 ms apart, until the current view's second label ends with the
        // given id, then returns that label.
        fun labelShowing(id: String) = fragment.requireView().findViewById<TextView>(R.id.labelSecond).also { label ->
            for (i in 0 until 50) if (label.text.endsWith(id)) break else { Thread.sleep(20); idle() }
        }
        val oldLabel = labelShowing("u42")
        val host = activity.supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment
        // Navigating away removes the settings view, the stored user changes meanwhile, and
        // popping back builds a new view.
        host.navController.navigate(R.id.accountSettingFragment)
        idle()
        runBlocking { component.accountStorageProvider.get().saveUserData(User("u43", "", "", "Ann", "", "", "")) }
        host.navController.popBackStack()
        idle()
        // The new view shows the new id, while the old view's label must still read u42: updates
        // reach the current view only.
        assertTrue(labelShowing("u43").text.endsWith("u43"))
        assertTrue(oldLabel.text.toString(), oldLabel.text.endsWith("u42"))
    }

    @Test
    fun versionLabelIsCopied() {
        val (_, fragment) = open(R.id.userFragment)
        val label = fragment.requireView().findViewById<TextView>(R.id.labelSecond)
        // Tapping the label copies its text to the clipboard and confirms with a toast.
        label.performClick()
        idle()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(label.text.toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("已复制到剪贴板", utilToastText())
    }

    @Test
    fun userAgreementOpensInTheWebScreen() {
        val (activity, fragment) = open(R.id.userFragment)
        // The third row starts the web screen with the user agreement address.
        fragment.requireView().findViewById<View>(R.id.rowThird).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        val webView = webScreen(intent)
        assertEquals("https://post.vendor.example/appuser/", shadowOf(webView).lastLoadedUrl)
        val toolbar = (webView.parent as View).findViewById<Toolbar>(R.id.toolbar)
        // Until the page reports a title, the toolbar shows the loading text.
        assertEquals("加载中...", toolbar.title)
        // The page's title replaces it, and progress 100 hides the progress bar.
        shadowOf(webView).webChromeClient!!.onReceivedTitle(webView, "用户协议")
        shadowOf(webView).webChromeClient!!.onProgressChanged(webView, 100)
        assertEquals("用户协议", toolbar.title)
        assertEquals(View.GONE, (webView.parent as View).findViewById<View>(R.id.progressBar).visibility)
    }

    @Test
    fun nonHttpLinkGoesToTheSystem() {
        val webView = localPage("http://127.0.0.1/page.html")
        @Suppress("DEPRECATION")
        assertTrue(shadowOf(webView).webViewClient!!.shouldOverrideUrlLoading(webView, "mailto:a@mail.example"))
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("mailto:a@mail.example", intent.dataString)
    }

    @Test
    fun headerFromQueryThenFromPage() {
        // displayHeader=false in the query hides the toolbar on load.
        val webView = localPage("http://127.0.0.1/page.html?displayHeader=false")
        val toolbar = (webView.parent as View).findViewById<Toolbar>(R.id.toolbar)
        assertEquals(View.GONE, toolbar.visibility)
        val bridge = shadowOf(webView).getJavascriptInterface("JikeHybrid") as MainHybridBridge
        // A ui config message from the page then shows the header again and turns long press off.
        bridge.postMessage("""{"type":"rg_webview_ui_config","payload":{"displayHeader":"true","disableLongPress":"true"}}""")
        idle()
        assertEquals(View.VISIBLE, toolbar.visibility)
        assertFalse(webView.isLongClickable)
    }

    @Test
    fun fileInputOpensTheDocumentPicker() {
        val webView = localPage("http://127.0.0.1/page.html")
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        }
        val callback = ValueCallback<Array<Uri>> {}
        // The chrome client keeps the page's callback in a static field for the picker activity
        // and claims the request.
        assertTrue(shadowOf(webView).webChromeClient!!.onShowFileChooser(webView, callback, params))
        assertSame(callback, FileValueCallbackActivity.filePathCallback)
        // The intent the chrome client started is handed to the picker activity, which starts the
        // document picker for a result.
        val chooser = Robolectric.buildActivity(
            FileValueCallbackActivity::class.java,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        ).setup().get()
        // (WebView's FileChooserParams.parseResult needs a WebView provider: the result step is not run here)
        val pick = shadowOf(chooser).nextStartedActivityForResult.intent
        // The GET_CONTENT request turns into OPEN_DOCUMENT with the same MIME type.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.action)
        assertEquals("image/*", pick.type)
    }

    @Test
    fun documentPickerKeepsThePageCallbackWhenRecreatedAndAnswersWhenItCloses() {
        val answers = mutableListOf<Array<Uri>?>()
        FileValueCallbackActivity.filePathCallback = ValueCallback { answers.add(it) }
        // The page's request travels in the data extra.
        val forwarded = Intent(app, FileValueCallbackActivity::class.java).putExtra("data", Intent(Intent.ACTION_GET_CONTENT))
        val chooser = Robolectric.buildActivity(FileValueCallbackActivity::class.java, forwarded).setup()
        // The first instance starts the picker; after recreation the callback is still held and
        // the picker is not started a second time.
        assertTrue(shadowOf(chooser.get()).nextStartedActivityForResult != null)
        chooser.recreate()
        assertTrue(FileValueCallbackActivity.filePathCallback != null)
        assertNull(shadowOf(chooser.get()).nextStartedActivityForResult)
        // opened without a forwarded intent, it closes at once and the page gets an empty answer
        FileValueCallbackActivity.filePathCallback = ValueCallback { answers.add(it) }
        // Opened without the extra and destroyed, it answers once with null and clears the field.
        Robolectric.buildActivity(FileValueCallbackActivity::class.java).setup().destroy()
        assertEquals(listOf<Array<Uri>?>(null), answers)
        assertNull(FileValueCallbackActivity.filePathCallback)
    }

    @Test
    fun recreatedWebScreenHoldsOnePageAndTheOldPageCallbacksAreHarmless() {
        val intent = Intent(app, FragContainerActivity::class.java)
            .putExtra("fragment", WebViewFragment::class.java)
            .putExtra("url", "http://127.0.0.1/page.html")
        val screen = Robolectric.buildActivity(FragContainerActivity::class.java, intent).setup()
        val oldPage = screen.get().findViewById<WebView>(R.id.webView)
        screen.recreate()
        idle()
        // Recreation restores the one fragment rather than adding another.
        assertEquals(1, screen.get().supportFragmentManager.fragments.size)
        // the old page still loading after its fragment's view is gone
        shadowOf(oldPage).webChromeClient!!.onProgressChanged(oldPage, 60)
        shadowOf(oldPage).webChromeClient!!.onReceivedTitle(oldPage, "late")
        assertEquals("加载中...", screen.get().findViewById<Toolbar>(R.id.toolbar).title)
    }

    /**
     * Starts the web container and drains posted work so the WebView and its clients exist.
     */
    private fun webScreen(intent: Intent): WebView {
        val activity = Robolectric.buildActivity(FragContainerActivity::class.java, intent).setup().get()
        idle()
        return activity.findViewById(R.id.webView)
    }

    /**
     * A web screen hosting WebViewFragment for the given URL.
     */
    private fun localPage(url: String): WebView = webScreen(
        Intent(app, FragContainerActivity::class.java)
            .putExtra("fragment", WebViewFragment::class.java)
            .putExtra("url", url)
    )

    @Test
    fun pageToastThroughTheBridge() {
        val webView = localPage("http://127.0.0.1/page.html")
        val bridge = shadowOf(webView).getJavascriptInterface("JikeHybrid") as MainHybridBridge
        // An rg_toast message shows its text as a plain toast, read through ShadowToast directly
        // rather than a custom view.
        bridge.postMessage("""{"type":"rg_toast","payload":{"message":"hello","duration":3000,"status":"ok"}}""")
        idle()
        assertEquals("hello", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun requestHeadersRoundTrip() {
        val webView = localPage("http://127.0.0.1/page.html")
        val bridge = shadowOf(webView).getJavascriptInterface("JikeHybrid") as MainHybridBridge
        // The callback's actionType names the message the app sends back.
        bridge.postMessage("""{"type":"request_headers","payload":{},"callback":{"actionType":"headers_cb"}}""")
        idle()
        // The reply is evaluated as JavaScript: a message of type headers_cb carrying the access
        // header and client-type APP.
        val script = shadowOf(webView).lastEvaluatedJavascript
        assertTrue(script, script.contains("\"type\":\"headers_cb\""))
        assertTrue(script, script.contains("\"${Backend.ACCESS_HEADER}\":"))
        assertTrue(script, script.contains("\"client-type\":\"APP\""))
    }
}
