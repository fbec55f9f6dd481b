/*
 * Converts a settings value holding up to three nullable parts (a separator, a button and static
 * text) to and from a structure whose three elements are all optional, each delegated to the
 * serializer for that part. Serialization writes a part when it is non-null or when the format
 * asks for defaults. Deserialization records which elements it saw in a bit mask and returns null
 * for any part not seen.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") @file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.onboarding.serializers

import com.x.thrift.onboarding.injections.thriftjava.ButtonAction
import com.x.thrift.onboarding.injections.thriftjava.SettingsSeparator
import com.x.thrift.onboarding.injections.thriftjava.SettingsStaticText
import com.x.thrift.onboarding.injections.thriftjava.SettingsValueData
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SettingsValueDataSerializer : GeneratedSerializer<SettingsValueData> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.SettingsValueData", this, 3)
            .apply {
                addElement("separator", isOptional = true)
                addElement("button", isOptional = true)
                addElement("staticText", isOptional = true)
            }

    /**
     * Order must match the element indices in the descriptor: separator 0, button 1, staticText 2.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        SettingsSeparatorSerializer.nullable,
        ButtonActionSerializer2.nullable,
        SettingsStaticTextSerializer.nullable
    )

    override fun serialize(encoder: Encoder, value: SettingsValueData) = encoder.encodeStructure(descriptor) {
        if (shouldEncodeElementDefault(descriptor, 0) || value.separator != null) {
            encodeNullableSerializableElement(descriptor, 0, SettingsSeparatorSerializer, value.separator)
        }
        if (shouldEncodeElementDefault(descriptor, 1) || value.button != null) {
            // The button part is written through ButtonActionSerializer2, the same serializer
            // deserialize uses for index 1.
            encodeNullableSerializableElement(descriptor, 1, ButtonActionSerializer2, value.button)
        }
        if (shouldEncodeElementDefault(descriptor, 2) || value.staticText != null) {
            encodeNullableSerializableElement(descriptor, 2, SettingsStaticTextSerializer, value.staticText)
        }
    }

    override fun deserialize(decoder: Decoder): SettingsValueData {
        val input = decoder.beginStructure(descriptor)
        var action: ButtonAction? = null
        var separator: SettingsSeparator? = null
        var text: SettingsStaticText? = null
        // Bit mask of elements seen: 0x1 for separator, 0x2 for button, 0x4 for staticText.
        var seen1 = 0

        loop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> { break@loop }
                0 -> {
                    separator = input.decodeNullableSerializableElement(descriptor, 0, SettingsSeparatorSerializer, separator)
                    seen1 = seen1 or 0x1
                }
                1 -> {
                    // Each branch passes the value read so far, so a repeated element can be
                    // handed to the format along with it, and then sets its own bit.
                    action = input.decodeNullableSerializableElement(descriptor, 1, ButtonActionSerializer2, action)
                    seen1 = seen1 or 0x2
                }
                2 -> {
                    text = input.decodeNullableSerializableElement(descriptor, 2, SettingsStaticTextSerializer, text)
                    seen1 = seen1 or 0x4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // A part whose bit is clear comes back null. For example, input with only a button gives
        // seen1 = 0x2, so separator and staticText are null and button holds the decoded action.
        return SettingsValueData(
            separator = if ((seen1 and 0x1) == 0) null else separator,
            button = if ((seen1 and 0x2) == 0) null else action,
            staticText = if ((seen1 and 0x4) == 0) null else text
        )
    }
}
