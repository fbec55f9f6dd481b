package Sh

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor

/** kotlinx.serialization's Int serializer under its minified name; [b] is its descriptor. */
object M_2 : KSerializer<Int> by Int.serializer() {
    val b: SerialDescriptor get() = descriptor
}
