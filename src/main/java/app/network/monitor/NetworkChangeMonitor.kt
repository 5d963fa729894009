/*
 * Glide connectivity monitor that reports network changes through a broadcast receiver. onStart
 * records the current state and registers the receiver, and onStop and onDestroy unregister it.
 * The registered flag keeps repeated start or stop calls from registering or unregistering twice.
 * The receiver tells the listener only when the connected state flips.
 */
package app.network.monitor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.bumptech.glide.manager.ConnectivityMonitor

class NetworkChangeMonitor(private val context: Context, private val listener: ConnectivityMonitor.ConnectivityListener) : ConnectivityMonitor {
    private var connected = false
    private var registered = false

    /**
     * The listener fires only on a change, so a broadcast with the same state as before is
     * ignored; for example, true then true reports nothing.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val before = connected
            connected = isNetworkConnected(context)

            if (before != connected) {
                listener.onConnectivityChanged(connected)
            }
        }
    }

    override fun onDestroy() {
        if (registered) {
            context.unregisterReceiver(receiver)
            registered = false
        }
    }

    override fun onStart() {
        if (!registered) {
            // The baseline is taken before registering, so the first broadcast is compared against
            // the real state rather than the initial false.
            connected = isNetworkConnected(context)

            try {
                context.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
            } catch (e: Exception) {
                e.printStackTrace()
            }

            registered = true
        }
    }

    override fun onStop() {
        if (registered) {
            context.unregisterReceiver(receiver)
            registered = false
        }
    }

    fun isNetworkConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network counts as disconnected, while an exception raised while reading the
        // state counts as connected.
        return cm.runCatching { activeNetworkInfo?.isConnected ?: false }.getOrDefault(true)
    }
}
