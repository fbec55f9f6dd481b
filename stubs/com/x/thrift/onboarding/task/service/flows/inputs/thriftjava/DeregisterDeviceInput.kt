// Stand-in for the onboarding thrift input DeregisterDeviceInput (com.x.thrift, not served).
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

// seen0 is the decoder's presence mask (bit 1: deviceRegistrationToken, which defaults to "").
class DeregisterDeviceInput(seen0: Int, deviceRegistrationToken: String?) {
    val deviceRegistrationToken: String = if (seen0 and 1 == 0) "" else deviceRegistrationToken ?: ""

    constructor(deviceRegistrationToken: String = "") : this(1, deviceRegistrationToken)

    override fun equals(other: Any?): Boolean =
        other is DeregisterDeviceInput && deviceRegistrationToken == other.deviceRegistrationToken

    override fun hashCode(): Int = deviceRegistrationToken.hashCode()

    override fun toString(): String = "DeregisterDeviceInput(deviceRegistrationToken=$deviceRegistrationToken)"
}
