/*
 * Holds one share link id string as proto3 field 1, plus any unrecognised fields as raw bytes. The
 * companion ADAPTER maps it to and from protobuf bytes and skips the field whenever it equals the
 * empty default, so an empty id and an absent one encode identically. Decoding starts from "" and
 * lets each tag 1 replace the value, so when the tag repeats the last one wins. Equality covers
 * both the id and the unknown bytes, and the hash is cached in the base Message after the first
 * call.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class DeleteShareLinkRequest(
    share_link_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeleteShareLinkRequest, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "shareLinkId",
        schemaIndex = 0,
    )
    /**
     * Under OMIT_IDENTITY, "" is the default and is never written, so a decoded message without
     * tag 1 reads back as "".
     */
    val share_link_id: String = share_link_id

    @Deprecated("Builders are not supported")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(share_link_id: String = this.share_link_id, unknownFields: ByteString = this.unknownFields):
            DeleteShareLinkRequest = DeleteShareLinkRequest(share_link_id, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DeleteShareLinkRequest) return false
        if (unknownFields != other.unknownFields) return false
        // Both the id and the unknown bytes must match for two requests to be equal.
        if (share_link_id != other.share_link_id) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero means the hash has not been computed yet, so a real hash of 0 is recomputed each
        // time.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + share_link_id.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The id is always listed, even when it is empty, after passing through sanitize.
        result += """share_link_id=${sanitize(share_link_id)}"""
        return result.joinToString(prefix = "DeleteShareLinkRequest{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<DeleteShareLinkRequest> = object : ProtoAdapter<DeleteShareLinkRequest>(
          FieldEncoding.LENGTH_DELIMITED,
          DeleteShareLinkRequest::class,
          "type.googleapis.com/pellevo.DeleteShareLinkRequest",
          Syntax.PROTO_3,
          null,
          "chat.proto"
        ) {
            override fun encodedSize(value: DeleteShareLinkRequest): Int {
                var size = value.unknownFields.size
                // For example, "abc" costs 1 tag byte + 1 length byte + 3 bytes = 5, while "" adds
                // nothing, matching the same check in both encode methods.
                if (value.share_link_id != "") size += STRING.encodedSizeWithTag(1, value.share_link_id)
                return size
            }

            override fun encode(writer: ProtoWriter, value: DeleteShareLinkRequest) {
                if (value.share_link_id != "") STRING.encodeWithTag(writer, 1, value.share_link_id)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: DeleteShareLinkRequest) {
                // The reverse writer fills its buffer from the back, so the unknown bytes go in
                // first in order to end up after field 1.
                writer.writeBytes(value.unknownFields)
                if (value.share_link_id != "") STRING.encodeWithTag(writer, 1, value.share_link_id)
            }

            override fun decode(reader: ProtoReader): DeleteShareLinkRequest {
                var share_link_id: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A later tag 1 replaces an earlier one.
                        1 -> share_link_id = STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DeleteShareLinkRequest(
                  share_link_id = share_link_id,
                  unknownFields = unknownFields
                )
            }

            // The id is kept; only the unknown bytes are cleared.
            override fun redact(value: DeleteShareLinkRequest): DeleteShareLinkRequest = value.copy(unknownFields =
                ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
