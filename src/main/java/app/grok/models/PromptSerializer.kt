// Calls the serialization plugin's internal helpers directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package app.grok.models

import app.prompts.models.PromptType
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * The element order in the descriptor fixes indices 0 to 4. childSerializers, deserialize and
 * serialize all use these indices, and deserialize sets bit 1 shl index for each one.
 */
object PromptSerializer: GeneratedSerializer<Prompt> {

  /**
   * The second argument marks an element optional. type and title are false, which matches the
   * required mask 5 checked in Prompt.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ai.x.grom.conversation.modelselector.Prompt", this, 5).apply {
    addElement("type", false)
    addElement("prompt", true)
    addElement("title", false)
    addElement("description", true)
    addElement("displayLabel", true)
  }

  /**
   * Entries must stay in descriptor order. title is the only non-nullable string here.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val lazySerializers = Prompt.lazySerializers
    val stringSerializer = String.serializer()
    return arrayOf(lazySerializers[0]!!.value as KSerializer<*>,
      stringSerializer.nullable,
      stringSerializer,
      stringSerializer.nullable,
      stringSerializer.nullable)
  }

  override fun deserialize(decoder: Decoder): Prompt {
    val descriptor = this.descriptor
    val input = decoder.beginStructure(descriptor)
    val lazySerializers = Prompt.lazySerializers
    var bitMask = 0
    var type: PromptType? = null
    var prompt: String? = null
    var title: String? = null
    var description: String? = null
    var displayLabel: String? = null
    var readMore = true
    while (readMore) {
      // Elements may arrive in any order and may repeat, and a repeat overwrites the earlier
      // value. DECODE_DONE ends the loop, and any index beyond 4 throws UnknownFieldException.
      when (val index = input.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> readMore = false
        0 -> {
          // The earlier value is passed as the old value for decoders that merge.
          type = input.decodeSerializableElement(descriptor, 0, lazySerializers[0]!!.value as KSerializer<PromptType>, type)
          bitMask = bitMask or 1
        }
        1 -> {
          prompt = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), prompt)
          bitMask = bitMask or 2
        }
        2 -> {
          // title uses a plain string read, with no old value.
          title = input.decodeStringElement(descriptor, 2)
          bitMask = bitMask or 4
        }
        3 -> {
          description = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), description)
          bitMask = bitMask or 8
        }
        4 -> {
          displayLabel = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), displayLabel)
          bitMask = bitMask or 16
        }
        else -> throw UnknownFieldException(index)
      }
    }
    // The structure is closed before validation, so a missing field surfaces from the Prompt
    // constructor.
    input.endStructure(descriptor)
    // For example, input holding only title gives mask 4. That fails the mask-5 check and throws a
    // missing-field exception for type.
    return Prompt(bitMask, type, prompt, title, description, displayLabel)
  }

  override fun serialize(encoder: Encoder, value: Prompt) {
    val descriptor = this.descriptor
    val output = encoder.beginStructure(descriptor)
    // type and title are always written, since they are required.
    output.encodeSerializableElement(descriptor, 0, Prompt.lazySerializers[0]!!.value as KSerializer<PromptType>, value.type)
    // Each optional element is written only when it is non-null or the encoder asks for defaults.
    // A Prompt from the two-argument constructor therefore usually emits just type and title.
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.prompt != null) {
      output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.prompt)
    }
    output.encodeStringElement(descriptor, 2, value.title)
    if (output.shouldEncodeElementDefault(descriptor, 3) || value.description != null) {
      output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.description)
    }
    if (output.shouldEncodeElementDefault(descriptor, 4) || value.displayLabel != null) {
      output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.displayLabel)
    }
    output.endStructure(descriptor)
  }
}
