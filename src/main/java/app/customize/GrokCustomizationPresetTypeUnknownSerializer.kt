/*
 * Reads and writes UnknownPreset as a structure with two string fields, title and description, in
 * the form of a plugin-generated serializer. Decoding gathers whichever fields arrive into
 * nullable locals and records each field it has seen as a bit in a mask. The mask and the values
 * go to UnknownPreset's constructor, which decides what a missing field means.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.customize

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.builtins.serializer

internal object GrokCustomizationPresetTypeUnknownSerializer :
  GeneratedSerializer<UnknownPreset> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    "ai.x.grom.history.settings.customize.GrokCustomizationPresetType.Unknown",
    this, 2
  ).apply {
    // The false flag marks each field as not optional in the descriptor.
    addElement("title", false)
    addElement("description", false)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(),
    String.serializer())

  override fun deserialize(decoder: Decoder): UnknownPreset {
    val descriptor = descriptor
    var flag = true
    // Bit mask of fields seen: 1 for title and 2 for description, so both give 3 and only a title
    // gives 1.
    var index = 0
    var title: String? = null
    var description: String? = null
    val composite = decoder.beginStructure(descriptor)
    while (flag) {
      // Fields may arrive in any order. DECODE_DONE ends the loop, and any index other than 0 or 1
      // throws UnknownFieldException.
      when (val elementIndex = composite.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> flag = false
        0 -> {
          title = composite.decodeStringElement(descriptor, 0)
          index = index or 1
        }

        1 -> {
          description = composite.decodeStringElement(descriptor, 1)
          index = index or 2
        }

        else -> throw UnknownFieldException(elementIndex)
      }
    }
    // Ends the structure only after every element has been read, as the decoder protocol requires.
    composite.endStructure(descriptor)
    return UnknownPreset(index, title, description)
  }

  override fun serialize(encoder: Encoder, value: UnknownPreset) {
    val descriptor = descriptor
    val composite = encoder.beginStructure(descriptor)
    // Both fields are always written in descriptor order, title at index 0 and description at
    // index 1.
    composite.encodeStringElement(descriptor, 0, value.title)
    composite.encodeStringElement(descriptor, 1, value.description)
    composite.endStructure(descriptor)
  }

}
