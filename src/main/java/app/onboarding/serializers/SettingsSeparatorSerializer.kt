// The serializer is written against the serialization plugin's internal API.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.onboarding.serializers

import com.x.thrift.onboarding.injections.thriftjava.RichText
import com.x.thrift.onboarding.injections.thriftjava.SettingsSeparator
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object SettingsSeparatorSerializer : GeneratedSerializer<SettingsSeparator> {
    /**
     * A single optional element, label, sits at index 0.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.SettingsSeparator", this, 1).apply {
        addElement("label", isOptional = true)
    }

    /**
     * The nullable wrapper matches the label field, which may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(RichTextSerializer.nullable)

    /**
     * Decodes at most the one known element, and any other index throws UnknownFieldException.
     * Input with no label yields a null label with seen 0.
     */
    override fun deserialize(decoder: Decoder): SettingsSeparator {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        var label: RichText? = null
        // Bits of the elements that were read
        var seen = 0

        loop@ do {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    label = input.decodeNullableSerializableElement(descriptor, 0, RichTextSerializer, label)
                    // Assigning 1 rather than or-ing gives the same mask here, because bit 0 is
                    // the only bit this type uses.
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        } while (true)

        input.endStructure(descriptor)
        // The mask, 0 or 1, goes first, then the label.
        return SettingsSeparator(seen, label)
    }

    /**
     * Always opens and closes the structure, so a null label still yields an empty structure
     * rather than nothing.
     */
    override fun serialize(encoder: Encoder, value: SettingsSeparator) {
        val output = encoder.beginStructure(descriptor)
        // A null label is left out unless the format asks to encode defaults.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.label != null) {
            output.encodeNullableSerializableElement(descriptor, 0, RichTextSerializer, value.label)
        }
        output.endStructure(descriptor)
    }
}
