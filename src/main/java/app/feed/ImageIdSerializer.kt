package app.feed

import kotlinx.serialization.KSerializer

/** The generated serializer of [ImageId] (a bare string on the wire), under the name the hand-written models use. */
object ImageIdSerializer : KSerializer<ImageId> by ImageId.serializer()
