package app.customize

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The kind of a customization preset. Encoded through
 * [GrokCustomizationPresetTypeSerializerProvider]'s sealed serializer.
 */
@Serializable(with = PresetTypeKeySerializer::class)
sealed interface PresetTypeKey

/** Other spellings of [PresetTypeKey] used by callers. */
typealias presetTypeKey = PresetTypeKey
typealias GrokCustomizationPresetType = PresetTypeKey

object PresetTypeKeySerializer :
    KSerializer<PresetTypeKey> by GrokCustomizationPresetTypeSerializerProvider.serializer()

object ConcisePreset : PresetTypeKey {
    override fun toString(): String = "Concise"
}

object CustomPresetObject : PresetTypeKey {
    override fun toString(): String = "Custom"
}

object FormalPresetObject : PresetTypeKey {
    override fun toString(): String = "Formal"
}

object SocraticPresetObject : PresetTypeKey {
    override fun toString(): String = "Socratic"
}
