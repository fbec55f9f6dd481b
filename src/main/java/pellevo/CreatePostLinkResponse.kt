/*
 * Carries the share link returned for a post as a single proto3 string under tag 1. ADAPTER
 * encodes, sizes and decodes it while carrying any other tags through as unknownFields. share_link
 * has no presence, so a link equal to its default is not written. After decoding, that link cannot
 * be told apart from one that was never sent.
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
 * Response holding a post's share link.
 */
class CreatePostLinkResponse(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "shareLink",
        schemaIndex = 0,
    )
    val share_link: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreatePostLinkResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws; use copy to get a changed response.
     */
    @Deprecated(message = "Builders are only available in a javaInterop build")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CreatePostLinkResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (share_link != other.share_link) return false
        return true
    }

    /**
     * Cached in the base class field, with 0 meaning not computed; otherwise the result is
     * unknownFields' hash times 37 plus share_link's hash.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + share_link.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Always printed, even when share_link holds its default value.
        result += """share_link=${sanitize(share_link)}"""
        return result.joinToString(prefix = "CreatePostLinkResponse{", separator = ", ", postfix = "}")
    }

    fun copy(share_link: String = this.share_link, unknownFields: ByteString = this.unknownFields): CreatePostLinkResponse =
        CreatePostLinkResponse(share_link, unknownFields)

    companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<CreatePostLinkResponse> = object : ProtoAdapter<CreatePostLinkResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            CreatePostLinkResponse::class, 
            "type.googleapis.com/pellevo.CreatePostLinkResponse", 
            Syntax.PROTO_3, 
            null, 
            "media.proto"
        ) {
            // Must match what encode writes byte for byte, because the length prefix written
            // before this message when it is nested comes from this value.
            override fun encodedSize(`value`: CreatePostLinkResponse): Int {
                var size = value.unknownFields.size
                if (value.share_link != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.share_link)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: CreatePostLinkResponse) {
                if (value.share_link != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.share_link)
                writer.writeBytes(value.unknownFields)
            }

            // Unknown bytes go first because the reverse writer prepends, so they land after tag 1
            // as in the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: CreatePostLinkResponse) {
                writer.writeBytes(value.unknownFields)
                if (value.share_link != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.share_link)
            }

            override fun decode(reader: ProtoReader): CreatePostLinkResponse {
                var share_link = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 overwrites the earlier link, so the last one wins.
                        1 -> share_link = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CreatePostLinkResponse(
                    share_link = share_link,
                    unknownFields = unknownFields
                )
            }

            // Keeps share_link as it is and only discards the unknown bytes.
            override fun redact(`value`: CreatePostLinkResponse): CreatePostLinkResponse = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
