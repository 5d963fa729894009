package io.belvinor.android.karaoke

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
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
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

    private val app: Context get() = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** MainActivity with a stored user, navigated to [destination]; returns the shown fragment. */
    private fun open(destination: Int): Pair<MainActivity, Fragment> {
        runBlocking { component.accountStorageProvider.get().saveUserData(User("u42", "", "", "Ann", "", "", "")) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment
        host.navController.navigate(destination)
        idle()
        return activity to host.childFragmentManager.primaryNavigationFragment!!
    }

    private val component: AppComponent
        get() = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent

    private fun accountRepository() = component.accountRepository

    /** utilcode's toasts carry their text in a custom view. */
    private fun utilToastText(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    private fun clickDialogButton(which: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
        idle()
    }

    @Test
    fun exitConfirmClearsUserAndStartsLogin() {
        val (activity, fragment) = open(R.id.userFragment)
        fragment.requireView().findViewById<TextView>(R.id.labelFirst).performClick()
        clickDialogButton(AlertDialog.BUTTON_POSITIVE)
        // the stored user is cleared on the app's IO scope
        var user = runBlocking { accountRepository().getUser().first() }
        for (i in 0 until 50) {
            if (user == null) break
            Thread.sleep(20)
            user = runBlocking { accountRepository().getUser().first() }
        }
        assertNull(user)
        assertTrue(activity.isFinishing)
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun cancellationWithBoxUntickedShowsToast() {
        val (_, fragment) = open(R.id.logoutFragment)
        val view = fragment.requireView()
        assertTrue(!view.findViewById<CheckBox>(R.id.checkBox).isChecked)
        view.findViewById<TextView>(R.id.confirmText).performClick()
        idle()
        assertEquals("请先同意注销事项", utilToastText())
    }

    @Test
    fun versionLabelIsCopied() {
        val (_, fragment) = open(R.id.userFragment)
        val label = fragment.requireView().findViewById<TextView>(R.id.labelSecond)
        label.performClick()
        idle()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(label.text.toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("已复制到剪贴板", utilToastText())
    }

    @Test
    fun userAgreementOpensInTheWebScreen() {
        val (activity, fragment) = open(R.id.userFragment)
        fragment.requireView().findViewById<android.view.View>(R.id.rowThird).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        val webView = webScreen(intent)
        assertEquals("https://post.vendor.example/appuser/", shadowOf(webView).lastLoadedUrl)
    }

    private fun webScreen(intent: Intent): WebView {
        val activity = Robolectric.buildActivity(FragContainerActivity::class.java, intent).setup().get()
        idle()
        return activity.findViewById(R.id.webView)
    }

    private fun localPage(): WebView = webScreen(
        Intent(app, FragContainerActivity::class.java)
            .putExtra("fragment", WebViewFragment::class.java)
            .putExtra("url", "http://127.0.0.1/page.html")
    )

    @Test
    fun pageToastThroughTheBridge() {
        val webView = localPage()
        val bridge = shadowOf(webView).getJavascriptInterface("JikeHybrid") as MainHybridBridge
        bridge.postMessage("""{"type":"rg_toast","payload":{"message":"hello","duration":3000,"status":"ok"}}""")
        idle()
        assertEquals("hello", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun requestHeadersRoundTrip() {
        val webView = localPage()
        val bridge = shadowOf(webView).getJavascriptInterface("JikeHybrid") as MainHybridBridge
        bridge.postMessage("""{"type":"request_headers","payload":{},"callback":{"actionType":"headers_cb"}}""")
        idle()
        val script = shadowOf(webView).lastEvaluatedJavascript
        assertTrue(script, script.contains("\"type\":\"headers_cb\""))
        assertTrue(script, script.contains("\"${Backend.ACCESS_HEADER}\":"))
        assertTrue(script, script.contains("\"client-type\":\"APP\""))
    }
}
