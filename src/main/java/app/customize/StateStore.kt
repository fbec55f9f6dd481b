package app.customize

import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.json.Json

/**
 * The customization feature's state (whether it is enabled, the selected preset), kept in [file]
 * as JSON so that it outlives the process. A missing or unreadable file reads as the default state.
 */
class StateStore(private val file: File) {
    private val state = MutableStateFlow(read())

    val featureState: StateFlow<GrokCustomizationState> get() = state

    /** Stores [value] and then publishes it. */
    fun update(value: GrokCustomizationState) {
        synchronized(this) {
            file.parentFile?.mkdirs()
            file.writeText(json.encodeToString(GrokCustomizationState.serializer(), value))
        }
        state.value = value
    }

    private fun read(): GrokCustomizationState =
        runCatching { json.decodeFromString(GrokCustomizationState.serializer(), file.readText()) }
            .getOrElse { GrokCustomizationState() }

    private companion object {
        val json = Json { ignoreUnknownKeys = true }
    }
}
