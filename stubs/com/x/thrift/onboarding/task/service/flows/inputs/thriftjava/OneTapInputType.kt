// Stand-in for the onboarding thrift enum OneTapInputType (com.x.thrift, not served): whether a one-tap input signs in or signs up.
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
enum class OneTapInputType {
    LOGIN,
    SIGNUP,
}
