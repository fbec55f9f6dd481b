/*
 * Serializes StartupPermissionRationale as a structure with one optional boolean field,
 * isPermanentlyDenied. Decoding also records which fields were actually present.
 */
package app.permission

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** [StartupPermissionRationale]'s companion: its serializer (one optional field, isPermanentlyDenied). */
class ChildPageLambda {
    /**
     * Returns the same single serializer object on every call.
     */
    fun serializer(): KSerializer<StartupPermissionRationale> = Serializer

    private object Serializer : KSerializer<StartupPermissionRationale> {
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("StartupNotificationPermissionRationale") {
                element<Boolean>("isPermanentlyDenied", isOptional = true)
            }

        /**
         * The field is written only when it is true, or when the format asks for defaults. For
         * example, false without default encoding gives an empty structure.
         */
        override fun serialize(encoder: Encoder, value: StartupPermissionRationale) =
            encoder.encodeStructure(descriptor) {
                // A default (false) value is left out, as the generated serializers do.
                if (value.isPermanentlyDenied || shouldEncodeElementDefault(descriptor, 0)) {
                    encodeBooleanElement(descriptor, 0, value.isPermanentlyDenied)
                }
            }

        override fun deserialize(decoder: Decoder): StartupPermissionRationale =
            decoder.decodeStructure(descriptor) {
                // seen is a bit mask of the fields that were read. Bit 1 means isPermanentlyDenied
                // was present, and the mask is passed to the constructor as its first argument.
                var seen = 0
                var denied = false
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        // Decoding stops at DECODE_DONE, and any index other than 0 throws.
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> { denied = decodeBooleanElement(descriptor, 0); seen = seen or 1 }
                        else -> throw kotlinx.serialization.SerializationException("Unknown index $index")
                    }
                }
                // When the field is missing, denied stays false and seen stays 0, so an empty
                // structure decodes to (0, false).
                StartupPermissionRationale(seen, denied)
            }
    }
}
