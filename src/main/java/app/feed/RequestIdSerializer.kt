package app.feed

import kotlinx.serialization.KSerializer

/** The generated serializer of [RequestId] (a bare string on the wire), under the name the hand-written models use. */
object RequestIdSerializer : KSerializer<RequestId> by RequestId.serializer()
