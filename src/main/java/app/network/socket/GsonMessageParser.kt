/*
 * Turns socket event arguments into typed objects with Gson.
 */
package app.network.socket

import com.google.gson.Gson
import app.log.Logger
import app.socketio.Deserializer
import kotlin.reflect.KClass

class GsonMessageParser(private val gson: Gson) : Deserializer {
    override fun <T : Any> deserialize(args: Array<out Any?>?, type: KClass<T>): T {
        // Only the first argument is read, and it must be a String. Otherwise, or when args is
        // null or empty, this throws.
        val raw = args?.firstOrNull() as? String ?: throw IllegalArgumentException("invalid json raw data")
        Logger.tag("WebSocket").log("raw json => $raw")
        // A null result from Gson also throws.
        return gson.fromJson(raw, type.java) ?: throw IllegalArgumentException("parse from json error")
    }
}
