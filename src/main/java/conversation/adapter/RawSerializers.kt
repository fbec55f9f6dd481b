package conversation.adapter

import kotlinx.serialization.KSerializer

// The serializers of the raw card models that the compiler plugin writes, under the names the
// serializer lookups use.

object HourSerializer : KSerializer<Hour> by Hour.serializer()

object Schedule2TeamRawSerializer : KSerializer<Schedule2TeamRaw> by Schedule2TeamRaw.serializer()
