/*
 * Carries a single 64-bit id as proto3 field 1 and keeps any unrecognised fields as raw bytes. The
 * companion ADAPTER encodes the id as a varint only when it is non-zero, so 0 and a missing field
 * look the same on the wire and both decode to 0. Decoding lets the last tag 1 win, and the result
 * is built through the same constructor that callers use. Equality compares the id and the unknown
 * bytes, and the hash is cached in the base Message after the first call.
 */
package pellevo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Delete a specific memory v2 by ID.
 */
class DeleteSingleMemoryV2Request(
    id: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeleteSingleMemoryV2Request, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    /**
     * 0 is the proto3 default and is never written, so a decoded message that lacks tag 1 reads
     * back as 0.
     */
    val id: Long = id

    @Deprecated("Builders are not supported")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(id: Long = this.id, unknownFields: ByteString = this.unknownFields):
            DeleteSingleMemoryV2Request = DeleteSingleMemoryV2Request(id, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DeleteSingleMemoryV2Request) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero means the hash has not been computed yet; the result is then stored in the base
        // Message for later calls.
        if (result == 0) {
            result = unknownFields.hashCode()
            // Long.hashCode folds the high and low 32-bit halves together, and the result is
            // joined to the unknown-bytes hash with multiplier 37.
            result = result * 37 + id.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The id is always shown, including 0, for example "DeleteSingleMemoryV2Request{id=0}".
        result += """id=$id"""
        return result.joinToString(prefix = "DeleteSingleMemoryV2Request{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<DeleteSingleMemoryV2Request> = object : ProtoAdapter<DeleteSingleMemoryV2Request>(
          FieldEncoding.LENGTH_DELIMITED,
          DeleteSingleMemoryV2Request::class,
          "type.googleapis.com/pellevo.DeleteSingleMemoryV2Request",
          Syntax.PROTO_3,
          null,
          "chat.proto"
        ) {
            override fun encodedSize(value: DeleteSingleMemoryV2Request): Int {
                var size = value.unknownFields.size
                // INT64 uses a plain varint. An id of 5 costs 1 tag byte + 1 byte = 2, while any
                // negative id takes 10 varint bytes plus the tag, 11 in all.
                if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
                return size
            }

            override fun encode(writer: ProtoWriter, value: DeleteSingleMemoryV2Request) {
                if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: DeleteSingleMemoryV2Request) {
                // The unknown bytes are written first because the reverse writer works from the
                // end, which leaves them after field 1 in the final bytes.
                writer.writeBytes(value.unknownFields)
                if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
            }

            override fun decode(reader: ProtoReader): DeleteSingleMemoryV2Request {
                var id: Long = 0L
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 overwrites the id read before it.
                        1 -> id = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DeleteSingleMemoryV2Request(
                  id = id,
                  unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are cleared; the id is kept.
            override fun redact(value: DeleteSingleMemoryV2Request): DeleteSingleMemoryV2Request = value.copy(unknownFields =
                ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
