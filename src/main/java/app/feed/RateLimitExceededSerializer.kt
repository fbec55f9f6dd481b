/*
 * Implements kotlinx.serialization encoding and decoding of the rate-limit video error as a
 * structure with one field. The descriptor declares the single peakHours element, childSerializers
 * exposes a nullable peak-hours serializer for it, and deserialize and serialize both walk that
 * same descriptor. Decoding records in a bit mask whether peakHours appeared, so an explicit null
 * is accepted but an absent key fails. VideoGenerationErrorSerializer registers this object as the
 * subclass serializer for the rate-limit case.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") @file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.feed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for [VideoGenerationContract.VideoGenerationError.RateLimitExceeded], whose required
 * nullable `peakHours` field is handled by [DisplayablePeakHoursSerializer].
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object RateLimitExceededSerializer :
  GeneratedSerializer<VideoGenerationContract.VideoGenerationError.RateLimitExceeded> {
  /**
   * Element index 0 here must match the indices used in deserialize and serialize below; the false
   * flag marks peakHours as required, not optional.
   */
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("ai.x.grom.image.api.model.VideoGenerationContract.VideoGenerationError.RateLimitExceeded", this, 1).apply {
      addElement("peakHours", false)
    }

  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(DisplayablePeakHoursSerializer.nullable)

  override fun deserialize(decoder: Decoder): VideoGenerationContract.VideoGenerationError.RateLimitExceeded {
    val descriptor = descriptor
    val decoderInstance = decoder.beginStructure(descriptor)
    var peakHours: DisplayablePeakHours? = null
    var seen = 0
    while (true) {
      when (val index = decoderInstance.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break
        0 -> {
          peakHours = decoderInstance.decodeNullableSerializableElement(
            descriptor,
            index,
            DisplayablePeakHoursSerializer,
            peakHours,
          )
          // Bit 0 is set even when the decoded value is null, so an explicit null still counts as
          // present.
          seen = 1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    decoderInstance.endStructure(descriptor)

    // peakHours is a required field
    if ((seen and 1) != 1) {
      // Example: input {} leaves seen at 0, and 0 and 1 is 0, so this throws a missing field
      // exception for peakHours.
      throwMissingFieldException(seen, 1, descriptor)
    }

    return VideoGenerationContract.VideoGenerationError.RateLimitExceeded(
      peakHours = peakHours,
    )
  }

  override fun serialize(encoder: Encoder, value: VideoGenerationContract.VideoGenerationError.RateLimitExceeded) {
    val descriptor = descriptor
    val encoderInstance = encoder.beginStructure(descriptor)
    // No default check comes before this call, so peakHours is written even when its value is
    // null.
    encoderInstance.encodeNullableSerializableElement(
      descriptor,
      0,
      DisplayablePeakHoursSerializer,
      value.peakHours
    )
    encoderInstance.endStructure(descriptor)

  }
}
