/*
 * Runs launcher routing and the login screen in Robolectric against the shared Backend. Before
 * each test the account storage is cleared; after each, the HTTP client configs are set to null
 * and the socket connectors are dropped. The activity under test is built with setup. Whatever
 * activity it starts is read from the shadow application's queue of started intents, and each read
 * removes that intent. Sign-in tests tick the agreement and tap login to reach QQOAuthActivity.
 * They then check which screen opened, which toast showed and what user storage holds.
 */
package io.belvinor.android.karaoke

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import app.account.UserSession
import app.activity.AppComponent
import app.network.ApiClient
import app.socketio.SocketRegistry
import com.tencent.connect.common.Constants
import io.belvinor.android.karaoke.base.KaraokeApplication
import io.belvinor.android.karaoke.data.entity.User
import io.belvinor.android.karaoke.ui.launch.LauncherActivity
import io.belvinor.android.karaoke.ui.login.LoginActivity
import io.belvinor.android.karaoke.ui.match.MainActivity
import io.belvinor.android.sso.login.qq.QQOAuthActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.Backend
import java.time.Duration

/**
 * The start (launcher routing) and the login screen: the agreement check, QQ sign-in through the
 * stand-in SDK against the backend replacement, and a cancelled sign-in.
 */
@RunWith(RobolectricTestRunner::class)
class StartLoginTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // before the application starts: the app's base URLs point at it
            Backend.shared()
        }
    }

    /**
     * A getter rather than a stored value, so each test reaches its own application.
     */
    private val app get() = RuntimeEnvironment.getApplication() as KaraokeApplication
    /**
     * Reads the account storage from the application's generated Hilt component on every access.
     */
    private val storage get() = (app.generatedComponent() as AppComponent).accountStorageProvider.get()
    /**
     * Each read removes the next started intent and gives null when none is queued. An
     * assertNull(started) therefore means nothing was started since the last read.
     */
    private val started get() = shadowOf(app).nextStartedActivity

    /**
     * Each test starts with no stored user unless it saves one.
     */
    @Before
    fun noStoredUser() = runBlocking { storage.clearUserData() }

    /** The next test's application configures the HTTP client and the sockets again. */
    @After
    fun unconfigure() {
        ApiClient.apiService.config = null
        ApiClient.client("image").config = null
        // The connectors' listeners are removed and the sockets disconnected before the registry
        // is emptied.
        SocketRegistry.connectors.values.forEach { it.socket.off(); it.socket.disconnect() }
        SocketRegistry.connectors.clear()
    }

    /**
     * Idles the main looper by 20 ms per round and gives up after 15 real seconds.
     */
    private fun <T : Any> waitFor(what: String, value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            value()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /** The last toast's text (the toast helper shows it in a view of its own). */
    private fun lastToast(): String? {
        // A toast with no custom view falls back to its plain text; no toast gives null.
        val view = ShadowToast.getLatestToast()?.view ?: return ShadowToast.getTextOfLatestToast()
        return view.findViewById<TextView>(android.R.id.message)?.text?.toString()
    }

    private fun launchedBy(activity: Class<out Activity>): Intent {
        // setup runs the activity through resume, so its routing starts the next screen; that may
        // happen on a later looper tick, hence the wait.
        Robolectric.buildActivity(activity).setup()
        return waitFor("a started activity") { started }
    }

    /** The login screen past the agreement screen's accept button. */
    private fun loginScreen(): Activity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Idling runs queued main-thread work before and after the accept tap, so the agreement
        // screen is passed by the time this returns.
        shadowOf(Looper.getMainLooper()).idle()
        login.findViewById<View>(R.id.protocol_accept).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return login
    }

    private fun installQq() {
        // A package of this name makes the app's QQ-installed check pass; noQqAppToasts leaves it
        // out.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mobileqq" })
    }

    /** Ticks the agreement, taps the QQ button and opens the QQ screen the app starts. */
    private fun signInStarted(): org.robolectric.android.controller.ActivityController<QQOAuthActivity> {
        installQq()
        val login = loginScreen()
        login.findViewById<CheckBox>(R.id.agreement_check).isChecked = true
        login.findViewById<View>(R.id.login_button).performClick()
        val qq = waitFor("the QQ screen") { started }
        assertEquals(QQOAuthActivity::class.java.name, qq.component?.className)
        // The QQ screen is built with the same intent the app started, so its extras reach it.
        return Robolectric.buildActivity(QQOAuthActivity::class.java, qq).setup()
    }

    @Test
    fun noStoredUserOpensLogin() {
        assertEquals(LoginActivity::class.java.name, launchedBy(LauncherActivity::class.java).component?.className)
    }

    @Test
    fun storedUserOpensMain() {
        runBlocking { storage.saveUserData(User("u1", "open-1", "", "小明", "MALE", "", "")) }
        assertEquals(MainActivity::class.java.name, launchedBy(LauncherActivity::class.java).component?.className)
    }

    @Test
    fun untickedAgreementOnlyToasts() {
        installQq()
        val login = loginScreen()
        login.findViewById<View>(R.id.login_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A toast starting with the agreement prompt, and no activity started.
        assertTrue(lastToast()!!.startsWith("请先勾选《用户协议》"))
        assertNull(started)
    }

    @Test
    fun noQqAppToasts() {
        val login = loginScreen()
        login.findViewById<CheckBox>(R.id.agreement_check).isChecked = true
        login.findViewById<View>(R.id.login_button).performClick()
        // QQ is not installed here, so the ticked agreement is not enough to start a sign-in.
        waitFor("the toast") { lastToast()?.takeIf { it == "未安装QQ" } }
        assertNull(started)
    }

    @Test
    fun logoutClearsTheStoredUser() {
        runBlocking { storage.saveUserData(User("u1", "open-1", "", "小明", "MALE", "", "")) }
        UserSession.logout()
        waitFor("the user cleared") { runBlocking { storage.getUser().first() }?.let { null } ?: true }
        assertEquals(LoginActivity::class.java.name, launchedBy(LauncherActivity::class.java).component?.className)
    }

    @Test
    fun qqSignInStoresTheBackendUserAndOpensMain() {
        val qq = signInStarted()
        // Reading started removes the main screen's intent from the queue.
        val main = waitFor("the main screen") { started }
        qq.pause().stop().destroy()
        assertEquals(MainActivity::class.java.name, main.component?.className)
        val user = runBlocking { storage.getUser().first() }
        assertNotNull(user)
        // UserInfo.getUserInfo builds the nickname from this prefix plus the first four characters
        // of the open id.
        assertTrue(user!!.nickName.startsWith("QQ用户"))
    }

    @Test
    fun cancelledSignInToasts() {
        val qq = signInStarted()
        // QQ answers a cancelled authorization with no result data
        shadowOf(qq.get()).callOnActivityResult(Constants.REQUEST_LOGIN, Activity.RESULT_CANCELED, null)
        // After the cancel toast no activity may be started and storage must still hold no user.
        waitFor("the cancel toast") { lastToast()?.takeIf { it == "取消授权" } }
        qq.pause().stop().destroy()
        assertNull(started)
        assertNull(runBlocking { storage.getUser().first() })
    }
}
