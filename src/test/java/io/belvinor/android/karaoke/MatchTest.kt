/*
 * Robolectric tests that drive MainActivity's match screen against the Backend stub. A public
 * match and a one-on-one match must each navigate to the karaoke room, with the room type the
 * backend recorded and the right page name. A dropped socket must show the connection dialog again
 * until the socket reconnects. Each test first signs in as a new account, and waitFor polls for up
 * to 15 seconds, idling the main looper between checks. The last test checks that
 * SocketServiceImpl delivers two back-to-back states in order.
 */
package io.belvinor.android.karaoke

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.launch.di.CoroutineUtils
import app.network.ApiClient
import app.network.socket.SocketServiceImpl
import app.network.socket.SocketComponentFactory
import app.socketio.ConnectionState
import app.socketio.SocketRegistry
import dagger.hilt.android.EntryPointAccessors
import io.belvinor.android.karaoke.data.entity.MatchEvent
import io.belvinor.android.karaoke.ui.match.MainActivity
import io.belvinor.android.karaoke.ui.match.MatchFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Backend
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The match screen against the backend replacement: matching through the view model and the
 * socket's JOIN_ROOM into the room, and the connection dialog.
 */
@RunWith(RobolectricTestRunner::class)
class MatchTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // before the application starts: the app's base URLs point at it
            Backend.shared()
        }
    }

    private val backend = Backend.shared()

    @Before
    fun signIn() {
        val app = RuntimeEnvironment.getApplication()
        val deps = EntryPointAccessors.fromApplication(app, SocketComponentFactory.SocketDependencies::class.java)
        // A random id per test gives each test a fresh account; the tests later find that user
        // with userForToken(ApiClient.header().second).
        runBlocking { deps.accountRepository.login("qq-access", "match-" + UUID.randomUUID(), null) }
    }

    @After
    fun disconnect() = closeSockets()

    private fun <T : Any> waitFor(what: String, value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 15_000
        while (true) {
            // Each round idles the main looper first so posted callbacks run, then returns the
            // first non-null value or fails with the description once the deadline passes; the 20
            // ms sleep spaces out the rounds.
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /** Starts the main screen and waits until its socket is connected (the dialog shown, then hidden). */
    private fun matchScreen(): Pair<NavHostFragment, MatchFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment
        val fragment = host.childFragmentManager.primaryNavigationFragment as MatchFragment
        // Connected means the dialog has been shown and is now hidden; checking isShowing alone
        // would pass before the first connection attempt showed it.
        waitFor("connected") {
            val dialog = fragment.connectionDialog.dialog
            (dialog in ShadowDialog.getShownDialogs() && !dialog.isShowing).takeIf { it }
        }
        return host to fragment
    }

    /** Waits for the room's navigation and returns its arguments. */
    private fun roomArgs(host: NavHostFragment): Pair<MatchEvent, String> {
        val entry = waitFor("the room") {
            // Matches on the destination id, so the wait ends only when the room, not the match
            // screen, is the current entry.
            host.navController.currentBackStackEntry?.takeIf { it.destination.id == R.id.karaokeRoomFragment }
        }
        val args = entry.arguments!!
        return args.getParcelable<MatchEvent>("matchEvent")!! to args.getString("pageName")!!
    }

    @Test
    fun publicMatchOpensTheRoom() {
        val (host, fragment) = matchScreen()
        // The public button starts matching with no dialog; the room's type is then read back from
        // the backend for the signed-in user.
        fragment.binding!!.multiRoomButton.performClick()

        val (event, pageName) = roomArgs(host)
        val user = backend.state.userForToken(ApiClient.header().second)!!
        assertEquals("PUBLIC", backend.state.roomInfo(user, event.roomId).type)
        assertEquals("multi_room", pageName)
    }

    @Test
    fun oneOnOneMatchAsksTheGenderAndOpensTheRoom() {
        val (host, fragment) = matchScreen()
        fragment.binding!!.oneOnOneButton.performClick()
        val dialog = waitFor("the gender dialog") { fragment.genderDialog.dialog.takeIf { it.isShowing } }
        // Picking female in the gender dialog must reach the backend as the room's wanted gender.
        dialog.findViewById<android.view.View>(R.id.female)!!.performClick()

        val (event, pageName) = roomArgs(host)
        val user = backend.state.userForToken(ApiClient.header().second)!!
        val room = backend.state.roomInfo(user, event.roomId)
        assertEquals("ONE_ON_ONE", room.type)
        assertEquals("FEMALE", room.wantedGender)
        assertEquals("one_room", pageName)
    }

    @Test
    fun droppedConnectionShowsTheDialogUntilReconnected() {
        val (_, fragment) = matchScreen()
        val dialog = fragment.connectionDialog.dialog
        // single() requires exactly one registered connector once the match screen is connected.
        val socket = SocketRegistry.connectors.values.single().socket

        socket.disconnect()
        // ShadowDialog lists a dialog once per show, so a count of two means it was shown again
        // after the first connection.
        waitFor("the dialog shown again") { (ShadowDialog.getShownDialogs().count { it === dialog } >= 2).takeIf { it } }
        waitFor("reconnected") { (socket.connected() && !dialog.isShowing).takeIf { it } }
    }

    @Test
    fun backToBackStatesReachTheObserverInTheirOrder() = repeat(200) {
        val scope = CoroutineUtils.applicationScope()
        val service = SocketServiceImpl(scope, CoroutineUtils.ioDispatcher(), Dispatchers.IO)
        val states = LinkedBlockingQueue<ConnectionState>()
        // Nothing waits for the observer to subscribe before the two notifications are sent, yet
        // both states must still arrive.
        scope.launch { service.observeSocketStatus { states.put(it) } }
        service.notifySocketStatusEvent(ConnectionState.CONNECTING)
        service.notifySocketStatusEvent(ConnectionState.CONNECTED)
        assertEquals(ConnectionState.CONNECTING, states.poll(5, TimeUnit.SECONDS))
        assertEquals(ConnectionState.CONNECTED, states.poll(5, TimeUnit.SECONDS))
        scope.cancel()
    }
}
