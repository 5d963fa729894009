/*
 * Converts raw socket event arguments into an instance of the requested class.
 */
package app.socketio

import kotlin.reflect.KClass

interface Deserializer {
    fun <T : Any> deserialize(args: Array<out Any?>?, type: KClass<T>): T
}
