// Stand-in for the onboarding thrift struct SettingsStaticText (com.x.thrift, not served): a settings row's fixed text,
// kept as its JSON object because the app reads none of its fields.
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable(with = SettingsStaticText.Serializer::class)
data class SettingsStaticText(val json: JsonObject) {
    object Serializer : JsonStructSerializer<SettingsStaticText>(
        "com.x.thrift.onboarding.injections.thriftjava.SettingsStaticText", ::SettingsStaticText, SettingsStaticText::json,
    )
}
