/*
 * Holds a proto3 protobuf message with a single string field, plus the Wire ProtoAdapter that
 * converts it to and from bytes. The companion ADAPTER writes tag 1 only when the string is
 * non-empty, and it keeps unrecognised tags as unknownFields for re-encoding. The equality,
 * hashing and printing rules follow the same pattern as the request message above.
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

/**
 * @param share_link_id field 1
 */
public class ShareConversationResponse(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "shareLinkId",
        schemaIndex = 0,
    )
    public val share_link_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ShareConversationResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * Both parameters default to the current values, so copy with no arguments gives an equal
     * instance.
     */
    public fun copy(share_link_id: String = this.share_link_id, unknownFields: ByteString =
            this.unknownFields): ShareConversationResponse = ShareConversationResponse(share_link_id,
        unknownFields)

    /**
     * Messages are equal only when the string and the preserved unknownFields bytes both match.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ShareConversationResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (share_link_id != other.share_link_id) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field; a computed value of 0 is recomputed on
     * every call because 0 marks the cache as empty.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + share_link_id.hashCode()
            hashCode = result
        }
        return result
    }

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing =
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * The string is always printed, even when it is empty, and it passes through sanitize.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """share_link_id=${sanitize(share_link_id)}"""
        return result.joinToString(prefix = "ShareConversationResponse{", separator = ", ",
                postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ShareConversationResponse> = object :
                ProtoAdapter<ShareConversationResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            ShareConversationResponse::class,
            "type.googleapis.com/pellevo.ShareConversationResponse",
            Syntax.PROTO_3,
            null,
            "chat.proto"
        ) {
            // Must agree byte for byte with encode; an empty string contributes nothing, so a
            // message with no unknown bytes and an empty string has size 0.
            override fun encodedSize(value: ShareConversationResponse): Int {
                var size = value.unknownFields.size
                if (value.share_link_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                        value.share_link_id)
                return size
            }

            // Writes the field and then the unknown bytes; the reverse writer below does the same
            // steps in the opposite order because it fills from the end.
            override fun encode(writer: ProtoWriter, value: ShareConversationResponse) {
                if (value.share_link_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.share_link_id)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: ShareConversationResponse) {
                writer.writeBytes(value.unknownFields)
                if (value.share_link_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.share_link_id)
            }

            // If tag 1 is absent the field keeps "", and if it repeats the last value wins; any
            // other tag goes to readUnknownField and ends up in the returned unknownFields bytes.
            override fun decode(reader: ProtoReader): ShareConversationResponse {
                var share_link_id: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> share_link_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ShareConversationResponse(
                    share_link_id = share_link_id,
                    unknownFields = unknownFields
                )
            }

            // Drops only the unknown bytes, so the share_link_id value is kept unchanged.
            override fun redact(value: ShareConversationResponse): ShareConversationResponse =
                    value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
