// Stand-in for the onboarding thrift enum SignOnProvider (com.x.thrift, not served): the account provider of a one-tap sign-on.
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
enum class SignOnProvider {
    GOOGLE,
    APPLE,
}
