/*
 * Gives NotificationsPermission a serial form of one required boolean, isPermanentlyDenied, named
 * after the notifications rationale. Decoding loops over element indices until the decoder signals
 * the end, keeps the boolean along with a mask showing whether it appeared, and builds the value
 * from both. Encoding emits just that boolean. RationaleSerializer uses this object for the
 * notifications subclass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") @file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.voice2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object NotificationsRationaleSerializer :
  GeneratedSerializer<NotificationsPermission>,
  KSerializer<NotificationsPermission> {
  /**
   * Renaming the serial name or the element changes the encoded form, so earlier data would no
   * longer match.
   */
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor(
      "ai.x.grom.voice.GrokVoiceComponent.VoiceModePermissionRationale.Notifications",
      this,
      1,
    ).apply {
      addElement("isPermanentlyDenied", isOptional = false)
    }

  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(Boolean.serializer())

  override fun deserialize(decoder: Decoder): NotificationsPermission {
    val descriptor = descriptor
    val compositeDecoder = decoder.beginStructure(descriptor)
    // Marks which required elements were read.
    var seenMask = 0
    // Keeps its false default if the element never arrives, and seenMask then reaches the
    // constructor as 0.
    var isPermanentlyDenied = false

    loop@ while (true) {
      // Decoding stops at -1; index 0 reads the boolean, and an unexpected index throws
      // UnknownFieldException.
      when (val index =
        compositeDecoder.decodeElementIndex(descriptor)) {
        -1 -> break@loop
        0 -> {
          isPermanentlyDenied =
            compositeDecoder.decodeBooleanElement(descriptor, 0)
          seenMask = 1
        }

        else -> throw UnknownFieldException(index)
      }
    }

    compositeDecoder.endStructure(descriptor)
    // Presence is not validated here: the constructor gets mask 1 when the field was read and 0
    // when it was not.
    return NotificationsPermission(seenMask, isPermanentlyDenied)
  }

  override fun serialize(encoder: Encoder, value: NotificationsPermission) {
    val descriptor = descriptor
    val compositeEncoder = encoder.beginStructure(descriptor)
    compositeEncoder.encodeBooleanElement(descriptor, 0, (value).isPermanentlyDenied)
    compositeEncoder.endStructure(descriptor)
  }
}
