package app.feedback

import app.remoteconfig.network.ConfigStore
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject

/**
 * Feature flags and remote configuration of the current user, read from the config store. The
 * stored payload is a JSON object whose "config" object is keyed by the flag's (or entry's) name
 * in lower case. A flag that is missing or unreadable is off, and a missing number gives the
 * caller's default.
 */
class FeatureConfigRepository(
    private val configStore: ConfigStore,
    private val currentUserId: () -> String?,
) {
    /** Reads the store and the user of [config]. */
    constructor(config: app.content.RemoteConfigSource) : this(config.configStore, config::currentUserId)

    private fun values(): JsonObject? {
        val userId = currentUserId() ?: return null
        val payload = configStore.loadConfig(userId) ?: return null
        return runCatching { Json.parseToJsonElement(payload).jsonObject["config"]?.jsonObject }.getOrNull()
    }

    suspend fun isEnabled(flag: FeatureFlag): Boolean {
        val value = values()?.get(flag.name.lowercase()) as? JsonPrimitive ?: return false
        return value.booleanOrNull ?: false
    }

    /** Each saved config's user, so that a reader that read before the config arrived reads it again. */
    val saved: kotlinx.coroutines.flow.Flow<String?> get() = configStore.saved

    /** The remote configuration's values, under the name the satisfaction survey reads them by. */
    val store: FeatureConfigRepository get() = this

    /** The flags (this repository), under the name the chat's resume job reads them by. */
    fun getFlagsFeedback(): FeatureConfigRepository = this

    /**
     * A sign-in asked for by the chat ([event]). The flags are read for the current user at each
     * use, so nothing cached here has to be dropped; no sign-in page is reachable from here.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun handleLoginRedirect(event: app.chat4.MessageWrapper.Other) = Unit

    suspend fun getInt(key: ConfigKey, default: Int): Int {
        val value = values()?.get(key.name.lowercase()) as? JsonPrimitive ?: return default
        return value.intOrNull ?: default
    }

    /** The structured entry [key] of the configuration; an entry or value that is missing reads as the caller's default. */
    suspend fun getConfig(key: FeatureKey): Entry = Entry(values()?.get(key.name.lowercase()) as? JsonObject)

    /** The structured entry [key] of the configuration, as [getConfig] of a [FeatureKey] reads it. */
    suspend fun getConfig(key: ConfigKey): Entry = Entry(values()?.get(key.name.lowercase()) as? JsonObject)

    /** The remote config values of [namespace]; a missing value reads as off or the caller's default. */
    suspend fun fetch(namespace: remoteconfig.ConfigNamespace): Entry = Entry(values()?.get(namespace.name.lowercase()) as? JsonObject)

    class Entry(private val values: JsonObject?) {
        fun getInt(default: Int, name: String): Int = (values?.get(name) as? JsonPrimitive)?.intOrNull ?: default

        fun getBoolean(name: String): Boolean = (values?.get(name) as? JsonPrimitive)?.booleanOrNull ?: false

        /** The text value [name]; [default] when it is missing or not text. */
        fun getString(name: String, default: String?): String? = getStringOrNull(name) ?: default

        /** The text value [name]; null when it is missing or not text. */
        fun getStringOrNull(name: String): String? = (values?.get(name) as? JsonPrimitive)?.takeIf { it.isString }?.content

        /** The entry as plain values, as [data] gives them, but whole numbers that fit an Int are Ints. */
        val source: Map<String, Any?> get() = values?.mapValues { source(it.value) } ?: emptyMap()

        private fun source(e: JsonElement): Any? = when (e) {
            is JsonObject -> e.mapValues { source(it.value) }
            is JsonArray -> e.map { source(it) }
            is JsonPrimitive -> if (e.isString) e.content else e.booleanOrNull ?: e.intOrNull ?: e.longOrNull ?: e.doubleOrNull
        }

        /** The whole entry as JSON; null when it is missing. */
        fun json(): JsonObject? = values

        /**
         * The entry as plain values: objects become maps, arrays lists, whole numbers Long, other
         * numbers Double; a missing entry is empty.
         */
        val data: Map<String, Any?> get() = values?.mapValues { plain(it.value) } ?: emptyMap()

        private fun plain(e: JsonElement): Any? = when (e) {
            is JsonNull -> null
            is JsonObject -> e.mapValues { plain(it.value) }
            is JsonArray -> e.map { plain(it) }
            is JsonPrimitive -> if (e.isString) e.content else e.booleanOrNull ?: e.longOrNull ?: e.doubleOrNull
        }
    }
}
