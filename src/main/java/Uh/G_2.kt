package Uh

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/** kotlinx.serialization's CompositeEncoder under its minified name. */
typealias G_2 = CompositeEncoder

/** y, encodeIntElement with the index first (its minified form). */
fun G_2.y(index: Int, value: Int, descriptor: SerialDescriptor) = encodeIntElement(descriptor, index, value)
