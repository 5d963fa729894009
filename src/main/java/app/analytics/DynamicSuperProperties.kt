package app.analytics

import app.common.ext.toJson
import com.sensorsdata.analytics.android.sdk.SensorsDataDynamicSuperProperties
import org.json.JSONObject

/**
 * Asks [properties] afresh for every event; with none there are no dynamic properties.
 */
class DynamicSuperProperties(
    private val properties: (() -> Map<String, String>)?,
) : SensorsDataDynamicSuperProperties {
    override fun getDynamicSuperProperties(): JSONObject? = properties?.invoke()?.toJson()
}
