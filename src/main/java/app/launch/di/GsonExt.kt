package app.launch.di

import com.google.gson.Gson
import java.io.InputStream
import java.io.InputStreamReader

/**
 * Parses UTF-8 JSON from [input] into [clazz].
 */
fun <T> Gson.fromJson(input: InputStream, clazz: Class<T>): T =
    InputStreamReader(input, Charsets.UTF_8).use { fromJson(it, clazz) }
