// Stand-in for the onboarding thrift enum UserFacepileDisplayType (com.x.thrift, not served): the app names none of
// its constants, so the constant is kept as the name it came as.
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class UserFacepileDisplayType(val name: String)
