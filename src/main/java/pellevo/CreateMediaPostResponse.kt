/*
 * Carries the result of creating a media post: an optional MediaPost wrapped in a proto3 message
 * that ADAPTER turns to and from wire bytes. Encoding, size counting, decoding and redaction all
 * pass the nested post through MediaPost.ADAPTER under tag 1. Bytes for tags this type does not
 * know are kept in unknownFields and written back out. equals, hashCode and copy all take
 * unknownFields into account.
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
 * Response holding the created media post.
 */
class CreateMediaPostResponse(
    @field:WireField(
        tag = 1,
        adapter = "pellevo.MediaPost#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val post: MediaPost? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateMediaPostResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so a changed instance can only be made by building a new one through copy.
     */
    @Deprecated(message = "Builders are only available in a javaInterop build")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CreateMediaPostResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (post != other.post) return false
        return true
    }

    /**
     * The hash is cached in the base class's hashCode field, where 0 means not yet computed, so a
     * message whose hash really is 0 is recomputed on every call. It is unknownFields' hash times
     * 37, plus the post's hash or plus 0 when post is null.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode() * 37
            result = result + (post?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (post != null) result += """post=$post"""
        return result.joinToString(prefix = "CreateMediaPostResponse{", separator = ", ", postfix = "}")
    }

    fun copy(post: MediaPost? = this.post, unknownFields: ByteString = this.unknownFields): CreateMediaPostResponse =
        CreateMediaPostResponse(post, unknownFields)

    companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<CreateMediaPostResponse> = object : ProtoAdapter<CreateMediaPostResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            CreateMediaPostResponse::class, 
            "type.googleapis.com/pellevo.CreateMediaPostResponse", 
            Syntax.PROTO_3, 
            null, 
            "media.proto"
        ) {
            override fun encodedSize(`value`: CreateMediaPostResponse): Int {
                var size = value.unknownFields.size
                // A null post adds nothing, so a response without a post encodes to just its
                // unknown bytes.
                if (value.post != null) size += MediaPost.ADAPTER.encodedSizeWithTag(1, value.post)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: CreateMediaPostResponse) {
                if (value.post != null) MediaPost.ADAPTER.encodeWithTag(writer, 1, value.post)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds output back to front, so unknown bytes are written first
            // here to end up after tag 1, matching the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: CreateMediaPostResponse) {
                writer.writeBytes(value.unknownFields)
                if (value.post != null) MediaPost.ADAPTER.encodeWithTag(writer, 1, value.post)
            }

            override fun decode(reader: ProtoReader): CreateMediaPostResponse {
                var post: MediaPost? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears more than once, the last decoded post replaces the
                        // earlier one rather than being merged with it.
                        1 -> post = MediaPost.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CreateMediaPostResponse(
                    post = post,
                    unknownFields = unknownFields
                )
            }

            // Drops all unknown bytes and redacts the nested post through its own adapter; a null
            // post stays null.
            override fun redact(`value`: CreateMediaPostResponse): CreateMediaPostResponse = value.copy(
                post = value.post?.let(MediaPost.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
