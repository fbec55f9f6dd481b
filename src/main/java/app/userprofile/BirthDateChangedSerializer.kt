/*
 * Converts BirthDateChanged to and from a structure with one required element, birthDate, which is
 * encoded with the library's InstantSerializer. The deserialize method reads element indices in a
 * loop until the decoder reports completion. It records each index it sees in bitmask i and
 * rejects input that lacks birthDate. The serialize method writes that same element at index 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") @file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlin.time.ExperimentalTime::class)
package app.userprofile

import kotlinx.serialization.internal.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object BirthDateChangedSerializer : GeneratedSerializer<BirthDateChanged> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor(
      "ai.x.grom.history.settings.userprofile.GrokUserProfileComponent.Event.BirthDateChanged",
      this,
      1,
    )
      .apply { addElement("birthDate", false) }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(InstantSerializer)

  override fun deserialize(decoder: Decoder): BirthDateChanged {
    val descriptor = descriptor
    return decoder.beginStructure(descriptor).run {
      // Stays null until element 0 is decoded; every pass of the loop reassigns it, so the -1
      // branch hands back its current value unchanged.
      var s0 = null as Instant?
      var i = 0
      var ttrDec = true
      while (ttrDec) {
        s0 =
          when (
            val dr = decodeElementIndex(descriptor)
          ) {
            -1 -> {
              ttrDec = false

              s0
            }

            0 -> {
              // Sets bit 0, so reading birthDate turns i from 0 to 1; a repeated element leaves i
              // at 1, and the later value wins.
              i = i or 1 shl 0

              // The current s0 is passed to the decoder as the previous value.
              decodeSerializableElement(descriptor, 0, InstantSerializer, s0)
            }

            else -> throw UnknownFieldException(dr)
          }
      }

      endStructure(descriptor)

      // The single required field must have been read
      if (1 != (i and 1)) {
        throwMissingFieldException(i, 1, descriptor)
      }
      // The cast holds because bit 0 is set only in the branch that assigns a decoded Instant to
      // s0.
      BirthDateChanged(s0 as Instant)
    }
  }

  override fun serialize(encoder: Encoder, value: BirthDateChanged): Unit =
    encoder.run { beginStructure(descriptor).run { encodeSerializableElement(descriptor, 0, InstantSerializer, value.component1()); endStructure(descriptor); } }
}
