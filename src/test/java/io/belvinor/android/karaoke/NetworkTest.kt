/*
 * Exercises the configured HTTP client end to end against the backend replacement: a login stores
 * the tokens, later calls send them, a stale access token is refreshed and the call retried, a
 * refused refresh opens LoginActivity, an error reply becomes a toast, and an expired persistent
 * cookie reports itself expired. Each test logs in through the Hilt-provided account repository
 * with its own openId. The @After hook clears both client configs so the next test's application
 * sets them up again.
 */
package io.belvinor.android.karaoke

import android.os.Looper
import android.widget.TextView
import app.network.ApiClient
import app.network.socket.SocketComponentFactory
import dagger.hilt.android.EntryPointAccessors
import io.belvinor.android.karaoke.data.entity.User
import io.belvinor.android.karaoke.data.remote.RoomDataSource
import io.belvinor.android.karaoke.ui.login.LoginActivity
import io.belvinor.android.network.cookie.IfCookie
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.backend.Backend

/**
 * The HTTP client as KaraokeApplication configures it, against the backend replacement.
 * (instrumentedPackages only gives this class a sandbox of its own, so ApiClient starts unconfigured.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["stubs.backend"])
class NetworkTest {

    companion object {
        /**
         * Runs once before the class's tests, so the backend is up before the first login needs
         * it.
         */
        @BeforeClass @JvmStatic
        fun backend() {
            Backend.shared()
        }
    }

    /**
     * Getters rather than stored values: each read fetches the current test's application and the
     * objects reached through it.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val deps get() = EntryPointAccessors.fromApplication(app, SocketComponentFactory.SocketDependencies::class.java)
    /**
     * Throws if the client config carries no token storage.
     */
    private val tokens get() = ApiClient.apiService.clientConfig.tokenStorage!!

    /** The next test's application configures ApiClient again. */
    @After
    fun unconfigure() {
        // Clearing both the API client's and the image client's configs makes the next test's
        // application configure them again instead of keeping this test's tokens.
        ApiClient.apiService.config = null
        ApiClient.client("image").config = null
    }

    /**
     * Logs in with a fixed third-party token, the given openId and a profile JSON; runBlocking
     * because the repository call suspends, and the !! turns a null (failed) login into a test
     * failure.
     */
    private fun login(openId: String): User = runBlocking {
        deps.accountRepository.login("qq-token", openId, JSONObject().put("nickname", "小明").put("gender", "女"))!!
    }

    @Test
    fun loginStoresTokensThatLaterCallsSend() {
        val user = login("open-login")
        assertEquals("open-login", user.mpOpenId)
        assertEquals("小明", user.nickName)
        // The profile's gender text arrives on the user mapped to the FEMALE constant.
        assertEquals("FEMALE", user.gender)
        // header() yields the header name and the current access token, and the same token must be
        // stored in the token_prefs_default preferences under that name.
        val access = ApiClient.header()
        assertEquals("x-jike-access-token", access.first)
        assertTrue(access.second.isNotEmpty())
        assertEquals(access.second, app.getSharedPreferences("token_prefs_default", 0).getString("x-jike-access-token", null))

        // A later authenticated call returns the same user, so the stored token is sent and
        // accepted.
        assertEquals(user, runBlocking { deps.commonDataSource.getUserInfo() })
        // Searching one character returns the two matching titles in the backend's order; a null
        // loadMoreKey means there is no further page.
        val found = runBlocking { RoomDataSource(Dispatchers.IO).searchSongs("星", null) }
        assertEquals(listOf("夏夜星河", "最亮的那颗星"), found.data.map { it.title })
        assertNull(found.loadMoreKey)
    }

    @Test
    fun unknownAccessTokenIsRefreshedAndTheCallRetried() {
        val user = login("open-refresh")
        // An access token the backend does not know forces the refresh path on the next call.
        tokens.cache[tokens.accessKeyName] = "stale"
        assertEquals(user, runBlocking { deps.commonDataSource.getUserInfo() })
        // The call still succeeds, and afterwards the header carries a new token, not the stale
        // one.
        assertNotEquals("stale", ApiClient.header().second)
    }

    @Test
    fun refreshRefusedOpensTheLoginScreen() {
        login("open-expired")
        tokens.cache[tokens.accessKeyName] = "stale"
        // With the refresh token unknown too, the refresh itself is refused.
        tokens.cache[tokens.refreshKeyName] = "stale"
        // The failed call yields null rather than throwing.
        assertNull(runBlocking { deps.commonDataSource.getUserInfo() })
        // The move to the login screen is posted to the main looper, so it is drained before
        // checking the started activity.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun errorResponseShowsItsCodeAndMessage() {
        login("open-error")
        // Sending to a room the backend does not know returns false.
        assertFalse(runBlocking { RoomDataSource(Dispatchers.IO).sendMessage("no-room", "TEXT", "hi") })
        var toast: String? = null
        // The toast is posted from the IO dispatcher, so this polls up to 50 times, 20 ms apart
        // (about one second), idling the main looper each round until a toast appears.
        repeat(50) {
            if (toast == null) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
                // utilcode's toast shows its text in a custom view's android.R.id.message
                toast = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
            }
        }
        // The toast joins the HTTP status code and the backend's message.
        assertEquals("code 404 room not found", toast)
    }

    @Test
    fun persistentCookiePastItsExpiryIsExpired() {
        // expiresAt lies one minute (60 000 ms) in the past, so a persistent cookie must not count
        // as unexpired.
        val cookie = IfCookie().apply { persistent = true; expiresAt = System.currentTimeMillis() - 60_000 }
        assertFalse(cookie.isNotExpired())
    }
}
