package app.onboarding.serializers

import com.x.thrift.onboarding.injections.thriftjava.ButtonAction
import kotlinx.serialization.KSerializer

/** The serializer of the onboarding [ButtonAction], under the name the facepile serializer uses. */
object ButtonActionSerializer : KSerializer<ButtonAction> by ButtonAction.serializer()

/** The same serializer under the name the settings rows use (a second copy of one serializer). */
typealias ButtonActionSerializer2 = ButtonActionSerializer
