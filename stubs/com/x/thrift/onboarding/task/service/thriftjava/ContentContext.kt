// Stand-in for the onboarding thrift union ContentContext (com.x.thrift, not served): the content a reactive
// prompt reacts to, kept as its JSON.
package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
@JvmInline
value class ContentContext(val json: JsonElement)
