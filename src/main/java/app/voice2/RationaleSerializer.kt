/*
 * Builds the polymorphic serializer for VoiceModePermissionRationale by pairing
 * MicrophonePermission and NotificationsPermission with their serializers by array position. A new
 * subclass needs an entry at the same position in both arrays, and the base serial name must stay
 * as it is for encoded values to keep matching.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") @file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.voice2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

/**
 * Sealed-class serializer for [VoiceModePermissionRationale] subclasses.
 */
object RationaleSerializer {
  fun serializer(): KSerializer<VoiceModePermissionRationale> =
    SealedClassSerializer(
      "ai.x.grom.voice.GrokVoiceComponent.VoiceModePermissionRationale",
      VoiceModePermissionRationale::class,
      arrayOf(MicrophonePermission::class, NotificationsPermission::class),
      arrayOf(
        MicrophoneRationaleSerializer,
        NotificationsRationaleSerializer,
      ),
      emptyArray(),
    )
}
