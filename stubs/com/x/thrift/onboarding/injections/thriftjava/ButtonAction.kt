// Stand-in for the onboarding thrift struct ButtonAction (com.x.thrift, not served): a prompt's button, kept as its
// JSON object because the app reads none of its fields.
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable(with = ButtonAction.Serializer::class)
data class ButtonAction(val json: JsonObject) {
    object Serializer : JsonStructSerializer<ButtonAction>(
        "com.x.thrift.onboarding.injections.thriftjava.ButtonAction", ::ButtonAction, ButtonAction::json,
    )
}
