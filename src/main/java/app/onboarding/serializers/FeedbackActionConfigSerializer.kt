/*
 * Converts a feedback action config with four nullable fields (prompt, confirmation, hasUndoAction
 * and feedbackUrl) to and from a structure whose elements are all optional. Serialization writes a
 * field only when it is non-null or when the format asks for default values to be written.
 * Deserialization starts every field at null and fills only those present, so an absent element
 * and a null one come back the same.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") @file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.onboarding.serializers

import com.x.thrift.onboarding.injections.thriftjava.FeedbackActionConfig
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object FeedbackActionConfigSerializer : GeneratedSerializer<FeedbackActionConfig> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.FeedbackActionConfig", this, 4).apply {
        addElement("prompt", isOptional = true)
        addElement("confirmation", isOptional = true)
        addElement("hasUndoAction", isOptional = true)
        addElement("feedbackUrl", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // One String serializer is shared by the three text elements, and entries stay in
        // element-index order: prompt, confirmation, hasUndoAction, feedbackUrl.
        val stringSerializer = String.serializer()
        return arrayOf(
            stringSerializer.nullable,
            stringSerializer.nullable,
            Boolean.serializer().nullable,
            stringSerializer.nullable
        )
    }

    override fun serialize(encoder: Encoder, value: FeedbackActionConfig) = encoder.encodeStructure(descriptor) {
        // A null field counts as its default: for example, with prompt null and a format that
        // skips defaults, no prompt element is written, and reading that output leaves prompt null
        // again.
        if (shouldEncodeElementDefault(descriptor, 0) || value.prompt != null) {
            // encodeNullableSerializableElement writes an explicit null itself, so the non-null
            // String serializer suffices here even when prompt is null because defaults are being
            // written.
            encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.prompt)
        }
        if (shouldEncodeElementDefault(descriptor, 1) || value.confirmation != null) {
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.confirmation)
        }
        if (shouldEncodeElementDefault(descriptor, 2) || value.hasUndoAction != null) {
            encodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), value.hasUndoAction)
        }
        if (shouldEncodeElementDefault(descriptor, 3) || value.feedbackUrl != null) {
            encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.feedbackUrl)
        }
    }
    
    override fun deserialize(decoder: Decoder): FeedbackActionConfig {
        val input = decoder.beginStructure(descriptor)
        var prompt: String? = null
        var confirmation: String? = null
        var hasUndoAction: Boolean? = null
        var feedbackUrl: String? = null
        // Elements may arrive in any order or not at all. An index outside 0 to 3 throws
        // UnknownFieldException, and no missing-field check follows, since every element is
        // optional.
        loop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    prompt = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), prompt)
                }
                1 -> {
                    confirmation = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), confirmation)
                }
                2 -> {
                    hasUndoAction = input.decodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), hasUndoAction)
                }
                3 -> {
                    feedbackUrl = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), feedbackUrl)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Fields whose elements never appeared keep their initial null.
        return FeedbackActionConfig(
            prompt = prompt,
            confirmation = confirmation,
            hasUndoAction = hasUndoAction,
            feedbackUrl = feedbackUrl
        )
    }
}
