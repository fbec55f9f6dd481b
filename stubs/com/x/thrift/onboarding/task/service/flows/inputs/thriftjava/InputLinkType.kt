// Stand-in for the onboarding thrift type InputLinkType (com.x.thrift, not served): the id of the link a subtask input follows, e.g. "next_link".
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class InputLinkType(val value: String)
