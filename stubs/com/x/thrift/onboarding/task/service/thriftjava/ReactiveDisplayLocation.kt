// Stand-in for the onboarding thrift union ReactiveDisplayLocation (com.x.thrift, not served): where a reactive
// prompt is shown, kept as its JSON.
package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
@JvmInline
value class ReactiveDisplayLocation(val json: JsonElement)
