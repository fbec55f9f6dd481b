package app.onboarding.serializers

import com.x.thrift.onboarding.injections.thriftjava.SettingsStaticText
import kotlinx.serialization.KSerializer

/** The serializer of the onboarding [SettingsStaticText], under the name the settings rows use. */
object SettingsStaticTextSerializer : KSerializer<SettingsStaticText> by SettingsStaticText.serializer()
