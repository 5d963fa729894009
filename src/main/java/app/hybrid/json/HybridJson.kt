/*
 * Gson helpers that map JSON to a class and return null instead of throwing when parsing fails.
 */
package app.hybrid.json

import com.google.gson.Gson

object HybridJson {

    val gson = Gson()

    fun <T> fromJson(string: String?, clazz: Class<T>): T? {
        return try {
            // A null string becomes empty, and a leading byte order mark is removed after
            // trimming.
            gson.fromJson(
                (string ?: "").trim().removePrefix("\uFEFF"),
                clazz
            )
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Round-trips any object through JSON to reshape it as cls.
     */
    fun <T> convert(any: Any?, cls: Class<T>): T? = fromJson(gson.toJson(any).trim(), cls)

}
