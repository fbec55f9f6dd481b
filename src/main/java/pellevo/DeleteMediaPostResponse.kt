/*
 * An empty proto3 message whose only state is the unknown-field bytes it carries, so fields it
 * does not declare survive a decode and re-encode round trip. The companion ADAPTER does all the
 * wire work: decode gathers every tag as unknown, both encode methods write those bytes back
 * unchanged, and redact drops them. Equality and hashing rest on those same bytes alone.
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

class DeleteMediaPostResponse(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeleteMediaPostResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * No builder exists for this type, and calling this always throws AssertionError, so use the
     * constructor or copy instead.
     */
    @Deprecated("Builders are not supported")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(unknownFields: ByteString = this.unknownFields): DeleteMediaPostResponse = DeleteMediaPostResponse(unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DeleteMediaPostResponse) return false
        // With no declared fields, two responses are equal exactly when their preserved unknown
        // bytes match.
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int {
        // Unlike messages with fields, the hash is not cached in the base Message and is
        // recomputed on every call.
        return unknownFields.hashCode()
    }

    override fun toString(): String {
        // Fixed text: unknown bytes are never shown.
        return "DeleteMediaPostResponse{}"
    }

    companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<DeleteMediaPostResponse> = object : ProtoAdapter<DeleteMediaPostResponse>(
          FieldEncoding.LENGTH_DELIMITED,
          DeleteMediaPostResponse::class,
          "type.googleapis.com/pellevo.DeleteMediaPostResponse",
          Syntax.PROTO_3,
          null,
          "media.proto"
        ) {
            override fun encodedSize(value: DeleteMediaPostResponse): Int {
                // The encoded size is just the length of the preserved bytes, so a freshly built
                // response encodes to 0 bytes.
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: DeleteMediaPostResponse) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: DeleteMediaPostResponse) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): DeleteMediaPostResponse {
                // Every tag, whatever its number, is read as unknown and added to the returned
                // ByteString.
                val unknownFields = reader.forEachTag(reader::readUnknownField)
                return DeleteMediaPostResponse(
                  unknownFields = unknownFields
                )
            }

            // Redaction leaves a message equal to DeleteMediaPostResponse().
            override fun redact(value: DeleteMediaPostResponse): DeleteMediaPostResponse = value.copy(unknownFields =
                ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
