/*
 * Represents a request message with no named fields, so encoding, decoding, equality and hashing
 * all reduce to the retained unknown-field bytes. The companion ADAPTER copies every incoming tag
 * into unknownFields and writes those bytes back unchanged, so fields it cannot name pass through
 * intact.
 */
package pellevo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax

import okio.ByteString

import kotlin.jvm.JvmField

/**
 * An instance built with no arguments encodes to zero bytes.
 */
class SoftDeleteAllConversationsRequest(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SoftDeleteAllConversationsRequest, Nothing>(ADAPTER, unknownFields) {
    fun copy(unknownFields: ByteString = this.unknownFields): SoftDeleteAllConversationsRequest =
            SoftDeleteAllConversationsRequest(unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SoftDeleteAllConversationsRequest) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Computed on each call instead of cached, since it is only the byte string's hash.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws, so instances must be built through the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Fixed text that never shows the retained unknown fields.
     */
    override fun toString(): String = "SoftDeleteAllConversationsRequest{}"

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SoftDeleteAllConversationsRequest> = object :
            ProtoAdapter<SoftDeleteAllConversationsRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            SoftDeleteAllConversationsRequest::class, 
            "type.googleapis.com/pellevo.SoftDeleteAllConversationsRequest", 
            Syntax.PROTO_3, 
            null, 
            "chat.proto"
        ) {
            // For example, an input holding only field 5 as varint 1 keeps those 2 bytes, so the
            // size is 2.
            override fun encodedSize(`value`: SoftDeleteAllConversationsRequest): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: SoftDeleteAllConversationsRequest) {
                writer.writeBytes(value.unknownFields)
            }

            // With a single chunk to write, the field order that the reverse writer requires
            // elsewhere does not arise here.
            override fun encode(writer: ReverseProtoWriter,
                    `value`: SoftDeleteAllConversationsRequest) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): SoftDeleteAllConversationsRequest {
                // Every tag, whatever its number, is read as unknown and kept.
                val unknownFields = reader.forEachTag(reader::readUnknownField)
                return SoftDeleteAllConversationsRequest(
                    unknownFields = unknownFields
                )
            }

            // Redacting yields a message equal to one built with no arguments.
            override fun redact(`value`: SoftDeleteAllConversationsRequest):
                    SoftDeleteAllConversationsRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Serialization version for the Serializable Message base.
         */
        private const val serialVersionUID: Long = 0L
    }
}
