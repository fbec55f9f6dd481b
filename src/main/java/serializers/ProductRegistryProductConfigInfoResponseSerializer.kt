/*
 * Converts ProductRegistryProductConfigInfoResponse, a structure with a single required map
 * element, to and from a kotlinx.serialization format. The descriptor, childSerializers,
 * deserialize and serialize all address that map as element 0. Each takes the map's serializer
 * lazily from the class's own childSerializers array, so all of them must agree on that index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") @file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package serializers

import kotlinx.serialization.internal.GeneratedSerializer
import com.x.thrift.onboarding.task.service.thriftjava.ProductRegistryProductConfigInfoResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object ProductRegistryProductConfigInfoResponseSerializer : GeneratedSerializer<ProductRegistryProductConfigInfoResponse> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.thriftjava.ProductRegistryProductConfigInfoResponse",
      ProductRegistryProductConfigInfoResponseSerializer, 1).apply {
    addElement("productConfigInfoMap", false)
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    val serializers = ProductRegistryProductConfigInfoResponse.childSerializers
    return arrayOf(serializers[0].value)
  }

  override fun deserialize(decoder: Decoder): ProductRegistryProductConfigInfoResponse {
    val descriptor = this.descriptor
    val compositeDecoder = decoder.beginStructure(descriptor)
    val serializers = ProductRegistryProductConfigInfoResponse.childSerializers
    // One bit per element that was read, passed on to the constructor
    var bitMask0: Int = 0
    var local0: Map<*, *>? = null
    var cont: Boolean = true
    // Reads until -1 signals the end of the structure. A repeated map element is decoded with the
    // earlier map passed in as its previous value, and any index other than 0 throws
    // UnknownFieldException.
    while (cont) {
      when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
        -1 -> {
          cont = false
        }
        0 -> 
          run {
            local0 = compositeDecoder.decodeSerializableElement(descriptor, 0,
                serializers[0].value, local0) as Map<*, *>
            bitMask0 = bitMask0 or 1
          }
        else -> throw UnknownFieldException(index)
      }
    }
    compositeDecoder.endStructure(descriptor)
    // The mask is 1 if the map was read and 0 if the input omitted it. It reaches the constructor
    // as seen1.
    return ProductRegistryProductConfigInfoResponse(seen1 = bitMask0, productConfigInfoMap =
        local0)
  }

  override fun serialize(encoder: Encoder, obj: ProductRegistryProductConfigInfoResponse) {
    val descriptor = this.descriptor
    val compositeEncoder = encoder.beginStructure(descriptor)
    // The map is always written, because no default check guards element 0.
    compositeEncoder.encodeSerializableElement(descriptor, 0,
        ProductRegistryProductConfigInfoResponse.childSerializers[0].value, obj.productConfigInfoMap)
    compositeEncoder.endStructure(descriptor)
  }
}
