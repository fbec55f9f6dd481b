/*
 * Serializes SocketConnectionState.Error as a structure with one required string element, message,
 * under the serial name set in its descriptor. The descriptor is built once, when the object
 * initializes. serialize writes element 0. deserialize loops over element indices until
 * DECODE_DONE and records in a bit mask whether message arrived. SocketConnectionStateSerializer
 * uses this object for the Error subclass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") @file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.feed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object SocketConnectionStateErrorSerializer : GeneratedSerializer<SocketConnectionState.Error> {
  public override val descriptor: SerialDescriptor

  init {
    val serialDescriptor = PluginGeneratedSerialDescriptor(
      "ai.x.grom.image.api.model.SocketConnectionState.Error",
      this,
      1,
    )
    // Passing false marks message as not optional, and index 0 in serialize and deserialize refers
    // to this element.
    serialDescriptor.addElement("message", false)
    this.descriptor = serialDescriptor
  }

  /**
   * The returned serializers line up with the descriptor's elements by index, so there is just one
   * here, for message.
   */
  public override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(String.serializer())
  }

  public override fun serialize(encoder: Encoder, value: SocketConnectionState.Error) {
    val output: CompositeEncoder = encoder.beginStructure(descriptor)
    output.encodeStringElement(descriptor, 0, value.message)
    output.endStructure(descriptor)
  }

  public override fun deserialize(decoder: Decoder): SocketConnectionState.Error {
    val input: CompositeDecoder = decoder.beginStructure(descriptor)
    var seen = 0
    var decoding = true
    var message: String? = null
    while (decoding) {
      // Elements may arrive in any order the format chooses, and any index other than 0 is an
      // unknown field and throws.
      when (val index = input.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> decoding = false
        0 -> {
          message = input.decodeStringElement(descriptor, 0)
          seen = 1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    // For input with no elements, such as {}, the loop ends at once with seen 0, so the check
    // below throws MissingFieldException.
    input.endStructure(descriptor)
    // "message" is a required field
    if ((seen and 1) != 1) throw MissingFieldException("message", descriptor.serialName)
    // The null assertion cannot fail, because seen is set only after message is assigned.
    return SocketConnectionState.Error(message!!)
  }
}
