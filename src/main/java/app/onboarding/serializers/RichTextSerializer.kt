package app.onboarding.serializers

import com.x.thrift.onboarding.injections.thriftjava.RichText
import kotlinx.serialization.KSerializer

/** The serializer of the onboarding [RichText], under the name the settings serializers use. */
object RichTextSerializer : KSerializer<RichText> by RichText.serializer()
