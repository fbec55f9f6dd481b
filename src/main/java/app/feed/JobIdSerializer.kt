package app.feed

import kotlinx.serialization.KSerializer

/** The generated serializer of [JobId] (a bare string on the wire), under the name the hand-written models use. */
object JobIdSerializer : KSerializer<JobId> by JobId.serializer()
