package app.webview.bridge

import app.hybrid.json.HybridJson
import com.google.gson.Gson

/** The bridge's one Gson. */
object GsonHolder {
    val gson: Gson get() = HybridJson.gson
}
