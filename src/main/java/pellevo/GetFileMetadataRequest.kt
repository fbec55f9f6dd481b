/*
 * Models a proto3 request carrying one file metadata id string, declared by the adapter as coming
 * from chat.proto, together with its Wire ProtoAdapter. The empty id is the default and is omitted
 * from the encoding, so decoding an empty buffer gives an empty id and no unknown fields. Tags
 * other than 1 are preserved in unknownFields and re-emitted after field 1. Equality and the
 * cached hash both include those preserved bytes.
 */
package pellevo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Instances are immutable; to change the id, make a new instance with copy.
 */
class GetFileMetadataRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "fileMetadataId",
        schemaIndex = 0,
    )
    public val file_metadata_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetFileMetadataRequest,
    Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws an AssertionError, so copy is the only way to derive a changed instance.
     */
    @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
    public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(file_metadata_id: String = this.file_metadata_id,
            unknownFields: ByteString = this.unknownFields): GetFileMetadataRequest =
            GetFileMetadataRequest(file_metadata_id, unknownFields)

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetFileMetadataRequest) return false
        // Matching ids are not enough: the preserved unknown bytes must also match.
        if (unknownFields != other.unknownFields) return false
        if (file_metadata_id != other.file_metadata_id) return false
        return true
    }

    public override fun hashCode(): Int {
        // A stored 0 means not yet computed; the computed hash is then kept for later calls.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + file_metadata_id.hashCode()
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // The id is printed even when empty, after being passed through sanitize.
        result += """file_metadata_id=${sanitize(file_metadata_id)}"""
        return result.joinToString(prefix = "GetFileMetadataRequest{", separator = ", ", postfix =
                "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<GetFileMetadataRequest> = object :
                ProtoAdapter<GetFileMetadataRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            GetFileMetadataRequest::class,
            "type.googleapis.com/pellevo.GetFileMetadataRequest",
            PROTO_3,
            null,
            "chat.proto"
        ) {
            public override fun encodedSize(value: GetFileMetadataRequest): Int {
                var size = value.unknownFields.size
                // This must match what encode writes. For example, id "abc" with no unknown fields
                // gives 1 key byte + 1 length byte + 3 bytes = 5.
                if (value.file_metadata_id != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(1, value.file_metadata_id)
                return size
            }

            public override fun encode(writer: ProtoWriter, value: GetFileMetadataRequest) {
                if (value.file_metadata_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.file_metadata_id)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the unknown bytes are written
            // first to land after field 1.
            public override fun encode(writer: ReverseProtoWriter, value: GetFileMetadataRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.file_metadata_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.file_metadata_id)
            }

            public override fun decode(reader: ProtoReader): GetFileMetadataRequest {
                var file_metadata_id: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 repeats, the last value read wins.
                        1 -> file_metadata_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetFileMetadataRequest(
                    file_metadata_id = file_metadata_id,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown fields are removed; the id is kept as it is.
            public override fun redact(value: GetFileMetadataRequest): GetFileMetadataRequest =
                    value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
