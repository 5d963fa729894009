/*
 * Sends analytics events through SensorsDataAPI. Building the class starts and configures the
 * shared SDK instance, so this has to happen before login or track. Login passes on the user ID.
 * Track turns each protobuf message into Base64 under one property and then tells the listeners.
 * Every SDK call goes through the sensors getter, which fetches the shared instance again each
 * time.
 */
package app.analytics

import android.content.Context
import android.util.Base64
import app.common.ext.log
import app.common.ext.toJson
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.google.protobuf.MessageLite

class SensorsTracker(
    context: Context,
    serverUrl: String,
    logEnabled: Boolean,
    private val eventNameExtractor: (MessageLite) -> String,
    properties: Map<String, String>?,
    extraProperties: (() -> Map<String, String>)?,
) : Tracker {
    private val sensors
        get() = SensorsDataAPI.sharedInstance()

    init {
        val sensorsOptions = SAConfigOptions(serverUrl)
        SensorsDataAPI.startWithConfigOptions(context.applicationContext, sensorsOptions)

        sensors.enableLog(logEnabled)

        sensors.enableAutoTrack(
            listOf(
                SensorsDataAPI.AutoTrackEventType.APP_START,
                SensorsDataAPI.AutoTrackEventType.APP_END,
            )
        )

        // Static properties are registered only when a map is given. Dynamic ones are registered
        // either way, with extraProperties passed on even when it is null.
        properties?.let {
            sensors.registerSuperProperties(it.toJson())
        }

        sensors.registerDynamicSuperProperties(DynamicSuperProperties(extraProperties))
    }

    /**
     * Listeners are called after each event is sent. Because this is a set, a listener added twice
     * runs once, and the order is not fixed.
     */
    var listeners = hashSetOf<TrackListener>()

    override fun login(userId: String) {
        // An empty user ID is ignored, leaving the SDK's login state unchanged.
        if (userId.isNotEmpty()) {
            sensors.login(userId)
        }
    }

    override fun track(model: MessageLite) {
        val name = eventNameExtractor(model)
        // NO_WRAP keeps the encoding on one line. For example, a 3-byte message becomes 4
        // characters.
        val binData = Base64Text(Base64.encodeToString(model.toByteArray(), Base64.NO_WRAP))
        sensors.track(name, mapOf("proto_bin_data" to binData).toJson())
        for (listener in listeners) {
            // A failing listener is logged and the remaining listeners still run.
            runCatching {
                listener.onTrack(name, model)
            }.onFailure { it.log() }
        }
    }
}
