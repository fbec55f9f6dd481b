package app.voice2.serial

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException as throwMissing

/** kotlinx.serialization's plugin helpers, as the hand-written Java classes call them. */
@OptIn(InternalSerializationApi::class)
object PluginGeneratedHelper {
    /** Throws MissingFieldException naming the required elements of [descriptor] missing from [seen]. */
    @JvmStatic
    fun throwMissingFieldException(seen: Int, goldenMask: Int, descriptor: SerialDescriptor) {
        throwMissing(seen, goldenMask, descriptor)
    }
}
