/*
 * Builds the polymorphic serializer for PresetTypeKey, giving each of its five subclasses a serial
 * name under the GrokCustomizationPresetType prefix. The file-level suppressions and opt-in let it
 * call serializer classes internal to kotlinx.serialization.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.customize

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

internal object GrokCustomizationPresetTypeSerializerProvider {
  /**
   * The class array and the serializer array are matched by position, so a new subtype needs an
   * entry at the same index in both. The four singleton presets use ObjectSerializer with no
   * fields, while UnknownPreset uses its own two-field serializer. A new instance is built on each
   * call.
   */
  fun serializer(): KSerializer<PresetTypeKey> = SealedClassSerializer(
    "ai.x.grom.history.settings.customize.GrokCustomizationPresetType",
    PresetTypeKey::class,
    arrayOf(
      ConcisePreset::class,
      CustomPresetObject::class,
      FormalPresetObject::class,
      SocraticPresetObject::class,
      UnknownPreset::class
    ),
    arrayOf(
      ObjectSerializer(
        "ai.x.grom.history.settings.customize.GrokCustomizationPresetType.Concise",
        ConcisePreset,
        emptyArray()
      ),
      ObjectSerializer(
        "ai.x.grom.history.settings.customize.GrokCustomizationPresetType.Custom",
        CustomPresetObject,
        emptyArray()
      ),
      ObjectSerializer(
        "ai.x.grom.history.settings.customize.GrokCustomizationPresetType.Formal",
        FormalPresetObject,
        emptyArray()
      ),
      ObjectSerializer(
        "ai.x.grom.history.settings.customize.GrokCustomizationPresetType.Socratic",
        SocraticPresetObject,
        emptyArray()
      ),
      GrokCustomizationPresetTypeUnknownSerializer
    ),
    emptyArray()
  )
}
