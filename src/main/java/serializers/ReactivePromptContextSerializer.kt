/*
 * Converts ReactivePromptContext to and from a kotlinx.serialization format as two elements: a
 * required content context and an optional, nullable display location. Decoding tracks which of
 * the two arrived in a bit mask that is given to the constructor. Encoding always writes the
 * context and writes the display location only when the condition below holds.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") @file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package serializers

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.GeneratedSerializer
import com.x.thrift.onboarding.task.service.thriftjava.ContentContext
import com.x.thrift.onboarding.task.service.thriftjava.ReactiveDisplayLocation
import com.x.thrift.onboarding.task.service.thriftjava.ReactivePromptContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object ReactivePromptContextSerializer : GeneratedSerializer<ReactivePromptContext> {
  /**
   * contentContext is marked required and reactiveDisplayLocation optional. Their positions 0 and
   * 1 are the indices used by every method below.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.thriftjava.ReactivePromptContext",
      ReactivePromptContextSerializer, 2).apply {
    addElement("contentContext", false)

    addElement("reactiveDisplayLocation", true)
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    val serializers = ReactivePromptContext.childSerializers
    // Slot 1 is wrapped with nullable so that formats accept an explicit null for the display
    // location.
    return arrayOf(serializers[0].value, serializers[1].value.nullable)
  }

  override fun deserialize(decoder: Decoder): ReactivePromptContext {
    val descriptor = this.descriptor
    val compositeDecoder = decoder.beginStructure(descriptor)
    val serializers = ReactivePromptContext.childSerializers
    // One bit per element that was read, passed on to the constructor
    var bitMask0: Int = 0
    var local0: ContentContext? = null
    var local1: ReactiveDisplayLocation? = null
    var cont: Boolean = true
    while (cont) {
      when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
        -1 -> {
          cont = false
        }
        0 -> 
          run {
            local0 = compositeDecoder.decodeSerializableElement(descriptor, 0,
                serializers[0].value, local0) as ContentContext
            bitMask0 = bitMask0 or 1
          }
        1 -> 
          run {
            // The nullable decode lets the input carry null for this element. It still sets bit 2,
            // so in the mask a null that is present differs from an element that is absent.
            local1 = compositeDecoder.decodeNullableSerializableElement(descriptor, 1,
                serializers[1].value, local1) as ReactiveDisplayLocation?
            bitMask0 = bitMask0 or 2
          }
        else -> throw UnknownFieldException(index)
      }
    }
    compositeDecoder.endStructure(descriptor)
    // The possible masks are 1 when only the context was read and 3 when both were. The mask is 2
    // or 0 when the required context is missing.
    return ReactivePromptContext(seen1 = bitMask0, contentContext = local0,
        reactiveDisplayLocation = local1)
  }

  override fun serialize(encoder: Encoder, obj: ReactivePromptContext) {
    val descriptor = this.descriptor
    val compositeEncoder = encoder.beginStructure(descriptor)
    val serializers = ReactivePromptContext.childSerializers
    compositeEncoder.encodeSerializableElement(descriptor, 0, serializers[0].value,
        obj.contentContext)
    // A null display location is left out unless the format asks for defaults, in which case null
    // is written explicitly.
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || obj.reactiveDisplayLocation
        != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 1, serializers[1].value,
          obj.reactiveDisplayLocation)
    }
    compositeEncoder.endStructure(descriptor)
  }
}
