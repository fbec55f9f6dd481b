package json

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json

/** The app's JSON settings: unknown keys are ignored and defaults are not written. */
object JsonSettings {
    @JvmStatic
    val instance: Json = Json {
        ignoreUnknownKeys = true
        explicitNulls = false
    }

    @JvmStatic
    fun <T> encode(value: T, serializer: SerializationStrategy<T>): String =
        instance.encodeToString(serializer, value)

    /** These settings, as callers that pass them around name them. */
    @JvmStatic
    val shared: JsonSettings get() = this

    @JvmStatic
    fun <T> decode(json: String, deserializer: kotlinx.serialization.DeserializationStrategy<T>): T =
        instance.decodeFromString(deserializer, json)
}
