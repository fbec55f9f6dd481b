/*
 * Encodes a UiDataResult as one structure with a type tag plus optional data, errorMessage and
 * progress fields, and rebuilds the matching subtype on decode. Both directions share the
 * descriptor's element indices 0 to 3, so serialize, deserialize and descriptor must change
 * together. Payload data goes through the supplied dataSerializer, and the other fields use
 * primitive encoders.
 */
package app.data.result

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure

class ResultSerializer<T>(
    private val dataSerializer: KSerializer<T>,
) : KSerializer<UiDataResult<*>> {

    /**
     * Reads fields in whatever order the decoder reports them, then picks the subtype from type;
     * any field never seen stays null.
     */
    override fun deserialize(decoder: Decoder): UiDataResult<*> {
        return decoder.beginStructure(descriptor).run {
            var type: String? = null
            var data: Any? = null
            var errorMessage: String? = null
            var progress: Float? = null

            var index = 0
            // The loop exits through the break on DECODE_DONE; an index above 3 throws
            // IllegalStateException from check.
            while (index != CompositeDecoder.DECODE_DONE) {
                index = decodeElementIndex(descriptor)

                when (index) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> type = decodeStringElement(descriptor, index)
                    1 -> data = decodeNullableSerializableElement(descriptor, index, dataSerializer, null)
                    2 -> errorMessage = decodeStringElement(descriptor, index)
                    3 -> progress = decodeFloatElement(descriptor, index)
                    else -> check(false) { "Unexpected index: $index" }
                }
            }

            // endStructure runs inside each branch only after the result is built, so a missing
            // success payload or an unknown type throws with the structure still open.
            when (type) {
                "success" -> data?.let {
                    endStructure(descriptor)
                    UiSuccess(it)
                } ?: error("Success must have data")
                "loading" -> UiLoading(data, progress).also {
                    endStructure(descriptor)
                }
                "failure" -> MessageFailure(errorMessage, data).also {
                    endStructure(descriptor)
                }
                else -> throw IllegalStateException("Unknown type: $type")
            }
        }
    }

    /**
     * Writes type at index 0, then only the fields the subtype uses. Any other subtype writes
     * nothing, so decoding it fails as an unknown type.
     */
    override fun serialize(encoder: Encoder, value: UiDataResult<*>) {
        encoder.encodeStructure(descriptor) {
            when (value) {
                is UiSuccess -> {
                    encodeStringElement(descriptor, 0, "success")
                    // Data is written even when null, and that would not decode back, because
                    // success requires data. The cast to T is unchecked, so the data's runtime
                    // type has to suit dataSerializer.
                    encodeNullableSerializableElement(descriptor, 1, dataSerializer, value.data as T?)
                }
                is UiLoading -> {
                    encodeStringElement(descriptor, 0, "loading")
                    // Null fields are left out and decode back to null because their elements are
                    // optional.
                    if (value.data != null) {
                        encodeNullableSerializableElement(descriptor, 1, dataSerializer, value.data as T?)
                    }
                    if (value.progress != null) {
                        encodeFloatElement(descriptor, 3, value.progress)
                    }
                }
                is MessageFailure -> {
                    encodeStringElement(descriptor, 0, "failure")
                    if (value.data != null) {
                        encodeNullableSerializableElement(descriptor, 1, dataSerializer, value.data as T?)
                    }
                    if (value.errorMessage != null) {
                        encodeStringElement(descriptor, 2, value.errorMessage)
                    }
                }
            }
        }
    }

    /**
     * Declaration order fixes the indices 0 to 3 used above, and only type is required.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("UiDataResult") {
        element<String>("type")
        element("data", dataSerializer.descriptor, isOptional = true)
        element<String>("errorMessage", isOptional = true)
        element("progress", Float.serializer().nullable.descriptor, isOptional = true)
    }
}
