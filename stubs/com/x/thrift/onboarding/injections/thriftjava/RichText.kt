// Stand-in for the onboarding thrift struct RichText (com.x.thrift, not served): a formatted text, kept as its JSON
// object because the app reads none of its fields.
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable(with = RichText.Serializer::class)
data class RichText(val json: JsonObject) {
    object Serializer : JsonStructSerializer<RichText>(
        "com.x.thrift.onboarding.injections.thriftjava.RichText", ::RichText, RichText::json,
    )
}
