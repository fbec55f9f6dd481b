@file:Suppress("ClassName")

package Qh

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor

/** ClassSerialDescriptorBuilder.element(name, descriptor, annotations, isOptional). */
fun ClassSerialDescriptorBuilder.a(
    elementName: String, descriptor: SerialDescriptor, annotations: List<Annotation>, isOptional: Boolean,
) = element(elementName, descriptor, annotations, isOptional)
