// Stand-in for the onboarding thrift enum InNetworkStatus (com.x.thrift, not served): whether a post's author is in the viewer's network.
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

@Serializable
enum class InNetworkStatus {
    IN_NETWORK,
    OUT_OF_NETWORK,
}
