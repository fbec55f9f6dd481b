package app.feed

import kotlinx.serialization.KSerializer

/** The generated serializer of [TemplateId], under the name the hand-written serializers use. */
object TemplateIdSerializer : KSerializer<TemplateId> by TemplateId.serializer()
