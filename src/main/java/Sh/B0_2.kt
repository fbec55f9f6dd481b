package Sh

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * kotlinx.serialization's plugin runtime helpers under the name the hand-written serializers call.
 */
@OptIn(InternalSerializationApi::class)
object B0_2 {
    /**
     * Throws MissingFieldException naming every required element of [descriptor] whose bit is set
     * in [goldenMask] but not in [seen].
     */
    @JvmStatic
    fun d(seen: Int, goldenMask: Int, descriptor: SerialDescriptor) {
        throwMissingFieldException(seen, goldenMask, descriptor)
    }
}
