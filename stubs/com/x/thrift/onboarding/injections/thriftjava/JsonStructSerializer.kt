// Stand-in helper for the onboarding thrift structs (com.x.thrift, not served) whose fields the app never reads:
// such a struct is kept as the JSON object it came as, under its thrift serial name.
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonObject

@OptIn(ExperimentalSerializationApi::class)
open class JsonStructSerializer<T : Any>(
    serialName: String,
    private val wrap: (JsonObject) -> T,
    private val unwrap: (T) -> JsonObject,
) : KSerializer<T> {
    override val descriptor: SerialDescriptor = SerialDescriptor(serialName, JsonObject.serializer().descriptor)

    override fun serialize(encoder: Encoder, value: T) = JsonObject.serializer().serialize(encoder, unwrap(value))

    override fun deserialize(decoder: Decoder): T = wrap(JsonObject.serializer().deserialize(decoder))
}
