/*
 * Converts ProductConfigInfo to and from any kotlinx.serialization format, using a descriptor with
 * nine elements. The descriptor, childSerializers, deserialize and serialize all use the same
 * per-field serializers from ProductConfigInfo.childSerializers. Element positions 0 to 8 must
 * therefore stay in step across the descriptor, the decode branches and the encode calls. Decoding
 * accepts fields in whatever order the format supplies them and records each one in a bit mask
 * that is handed to the constructor. Encoding writes the two strings only under a condition and
 * always writes the seven collection fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") @file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package serializers

import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.StringSerializer
import com.x.thrift.onboarding.task.service.thriftjava.ProductConfigInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object ProductConfigInfoSerializer : GeneratedSerializer<ProductConfigInfo> {
  /**
   * The order of the addElement calls fixes the indices used everywhere below. The second argument
   * marks name and identifier as optional and the other seven elements as required.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.thriftjava.ProductConfigInfo",
      ProductConfigInfoSerializer, 9).apply {
    addElement("name", true)

    addElement("identifier", true)

    addElement("flowConfigs", false)

    addElement("taskConfigs", false)

    addElement("subtaskConfigs", false)

    addElement("injectionCandidates", false)

    addElement("fatigueGroups", false)

    addElement("supportedPromptFormats", false)

    addElement("flowConfigIds", false)
  }

  /**
   * Returns the per-element serializers in descriptor order. The two string slots use
   * StringSerializer directly, while slots 2 to 8 are read lazily from the class's shared array.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val serializers = ProductConfigInfo.childSerializers
    return arrayOf(StringSerializer, StringSerializer, serializers[2].value,
        serializers[3].value, serializers[4].value, serializers[5].value, serializers[6].value,
        serializers[7].value, serializers[8].value)
  }

  override fun deserialize(decoder: Decoder): ProductConfigInfo {
    val descriptor = this.descriptor
    val compositeDecoder = decoder.beginStructure(descriptor)
    val serializers = ProductConfigInfo.childSerializers
    // One bit per element that was read, passed on to the constructor
    var bitMask0: Int = 0
    // The locals start as null and stay null for any element the input omits, so the constructor
    // learns which elements were present from the mask, not from the nulls.
    var local0: String? = null
    var local1: String? = null
    var local2: List<*>? = null
    var local3: List<*>? = null
    var local4: List<*>? = null
    var local5: List<*>? = null
    var local6: List<*>? = null
    var local7: Map<*, *>? = null
    var local8: List<*>? = null
    var cont: Boolean = true
    // Loops until the decoder returns -1, its end-of-structure signal. Indices can arrive in any
    // order and more than once, and a later occurrence overwrites the earlier one.
    while (cont) {
      // Any index outside 0..8 means the input names an element the descriptor lacks, and decoding
      // ends with UnknownFieldException.
      when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
        -1 -> {
          cont = false
        }
        0 -> 
          run {
            local0 = compositeDecoder.decodeStringElement(descriptor, 0)
            // Bit n marks element n. For example, reading only name and flowConfigs leaves 1 or 4
            // = 5.
            bitMask0 = bitMask0 or 1
          }
        1 -> 
          run {
            local1 = compositeDecoder.decodeStringElement(descriptor, 1)
            bitMask0 = bitMask0 or 2
          }
        2 -> 
          run {
            // The current local is passed as the previous value, so a repeated element can be
            // merged with the one already read instead of simply replacing it. The cast matches
            // the element's declared collection type.
            local2 = compositeDecoder.decodeSerializableElement(descriptor, 2,
                serializers[2].value, local2) as List<*>
            bitMask0 = bitMask0 or 4
          }
        3 -> 
          run {
            local3 = compositeDecoder.decodeSerializableElement(descriptor, 3,
                serializers[3].value, local3) as List<*>
            bitMask0 = bitMask0 or 8
          }
        4 -> 
          run {
            local4 = compositeDecoder.decodeSerializableElement(descriptor, 4,
                serializers[4].value, local4) as List<*>
            bitMask0 = bitMask0 or 16
          }
        5 -> 
          run {
            local5 = compositeDecoder.decodeSerializableElement(descriptor, 5,
                serializers[5].value, local5) as List<*>
            bitMask0 = bitMask0 or 32
          }
        6 -> 
          run {
            local6 = compositeDecoder.decodeSerializableElement(descriptor, 6,
                serializers[6].value, local6) as List<*>
            bitMask0 = bitMask0 or 64
          }
        7 -> 
          run {
            local7 = compositeDecoder.decodeSerializableElement(descriptor, 7,
                serializers[7].value, local7) as Map<*, *>
            bitMask0 = bitMask0 or 128
          }
        8 -> 
          run {
            local8 = compositeDecoder.decodeSerializableElement(descriptor, 8,
                serializers[8].value, local8) as List<*>
            bitMask0 = bitMask0 or 256
          }
        else -> throw UnknownFieldException(index)
      }
    }
    // endStructure runs after the loop and before the object is built, so the format finishes
    // reading this structure first.
    compositeDecoder.endStructure(descriptor)
    // seen1 receives the mask, telling the constructor which of the nine elements were actually
    // decoded.
    return ProductConfigInfo(seen1 = bitMask0, name = local0, identifier = local1, flowConfigs =
        local2, taskConfigs = local3, subtaskConfigs = local4, injectionCandidates = local5,
        fatigueGroups = local6, supportedPromptFormats = local7, flowConfigIds = local8)
  }

  override fun serialize(encoder: Encoder, obj: ProductConfigInfo) {
    val descriptor = this.descriptor
    val compositeEncoder = encoder.beginStructure(descriptor)
    val Companion = ProductConfigInfo.Companion
    // name is written only when it differs from the empty string or when the format asks for
    // default values to be encoded. identifier, just below, follows the same rule.
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || obj.name != "") {
      compositeEncoder.encodeStringElement(descriptor, 0, obj.name)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || obj.identifier != "") {
      compositeEncoder.encodeStringElement(descriptor, 1, obj.identifier)
    }
    val serializers = ProductConfigInfo.childSerializers
    // The seven collection elements are written unconditionally, matching their required status in
    // the descriptor.
    compositeEncoder.encodeSerializableElement(descriptor, 2, serializers[2].value, obj.flowConfigs)
    compositeEncoder.encodeSerializableElement(descriptor, 3, serializers[3].value,
        obj.taskConfigs)
    compositeEncoder.encodeSerializableElement(descriptor, 4, serializers[4].value,
        obj.subtaskConfigs)
    compositeEncoder.encodeSerializableElement(descriptor, 5, serializers[5].value,
        obj.injectionCandidates)
    compositeEncoder.encodeSerializableElement(descriptor, 6, serializers[6].value,
        obj.fatigueGroups)
    compositeEncoder.encodeSerializableElement(descriptor, 7, serializers[7].value,
        obj.supportedPromptFormats)
    compositeEncoder.encodeSerializableElement(descriptor, 8, serializers[8].value,
        obj.flowConfigIds)
    compositeEncoder.endStructure(descriptor)
  }
}
