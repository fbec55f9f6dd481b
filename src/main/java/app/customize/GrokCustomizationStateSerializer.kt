/*
 * Writes and reads the saved customization state as a structure of two optional fields, an enabled
 * flag and a nullable selected preset. Reading records in a bit mask which fields were present and
 * passes that mask with the values to the state's constructor. Writing leaves out a field that
 * holds its apparent default unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") @file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.customize

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object GrokCustomizationStateSerializer : GeneratedSerializer<GrokCustomizationState> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ai.x.grom.history.settings.customize.GrokCustomizationState", this, 2)
            .apply {
                // The true argument marks each element as optional, so input may omit it.
                addElement("isEnabled", true)
                addElement("selectedPreset", true)
            }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Boolean.serializer(), GrokCustomizationPresetSerializer.nullable)

    override fun deserialize(decoder: Decoder): GrokCustomizationState {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var isEnabled = false
        var selectedPreset: GrokCustomizationPreset? = null
        // Bit 0x1 is set when isEnabled is read and 0x2 when selectedPreset is read; input holding
        // only selectedPreset gives a mask of 2.
        var bitMask = 0
        var continueLoop = true
        while (continueLoop) {
            // Index -1 means there are no more elements; any index other than 0 or 1 fails with
            // UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> continueLoop = false
                0 -> {
                    isEnabled = composite.decodeBooleanElement(descriptor, 0)
                    bitMask = bitMask or 0x1
                }
                1 -> {
                    // The value read so far is passed in as the previous value in case the key
                    // appears again.
                    selectedPreset = composite.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        GrokCustomizationPresetSerializer,
                        selectedPreset,
                    )
                    bitMask = bitMask or 0x2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        return GrokCustomizationState(bitMask, isEnabled, selectedPreset)
    }

    override fun serialize(encoder: Encoder, value: GrokCustomizationState) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // isEnabled is written only when false unless defaults are forced, so an enabled state
        // with no preset writes an empty structure.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || !value.isEnabled) {
            composite.encodeBooleanElement(descriptor, 0, value.isEnabled)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.selectedPreset != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, GrokCustomizationPresetSerializer, value.selectedPreset)
        }
        composite.endStructure(descriptor)
    }
}
