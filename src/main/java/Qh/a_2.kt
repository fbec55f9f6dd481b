@file:Suppress("ClassName")

package Qh

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor

/** kotlinx.serialization's ClassSerialDescriptorBuilder under its minified name. */
typealias a_2 = ClassSerialDescriptorBuilder

/** ClassSerialDescriptorBuilder.element(name, descriptor, annotations, isOptional). */
fun ClassSerialDescriptorBuilder.a(
    elementName: String, descriptor: SerialDescriptor, annotations: List<Annotation>, isOptional: Boolean,
) = element(elementName, descriptor, annotations, isOptional)
