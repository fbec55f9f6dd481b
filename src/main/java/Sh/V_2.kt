package Sh

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor

/** kotlinx.serialization's Long serializer under its minified name; [b] is its descriptor. */
object V_2 : KSerializer<Long> by Long.serializer() {
    val b: SerialDescriptor get() = descriptor
}
