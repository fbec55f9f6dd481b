/*
 * Converts a feedback dismiss action to and from a structure with one required element, "value",
 * whose contents go through FeedbackActionConfigSerializer. Serialization always writes that
 * element. Deserialization reads elements until the decoder reports it is done, then builds the
 * action, failing if "value" never appeared.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") @file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.onboarding.serializers

import com.x.thrift.onboarding.injections.thriftjava.FeedbackAction
import com.x.thrift.onboarding.injections.thriftjava.FeedbackActionConfig
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object DismissActionSerializer : GeneratedSerializer<FeedbackAction.DismissAction> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.FeedbackAction.DismissAction", this, 1)
            .apply {
                addElement("value", isOptional = false)
            }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(FeedbackActionConfigSerializer)

    override fun serialize(encoder: Encoder, value: FeedbackAction.DismissAction) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, FeedbackActionConfigSerializer, value.value)
    }

    override fun deserialize(decoder: Decoder): FeedbackAction.DismissAction {
        val input = decoder.beginStructure(descriptor)
        var config: FeedbackActionConfig? = null
        loop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    break@loop
                }
                0 -> {
                    // Passing the config read so far back in lets the format use it if "value"
                    // appears again in the input.
                    config = input.decodeSerializableElement(descriptor, 0, FeedbackActionConfigSerializer, config)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure runs only after DECODE_DONE, so the required-field check below sees every
        // element the input held.
        input.endStructure(descriptor)

        // "value" is a required element
        return FeedbackAction.DismissAction(value = config ?: throw MissingFieldException("value", descriptor.serialName))
    }
}
