/*
 * Asks for a share link to a post, identified by post_id and optionally tagged with a source and a
 * platform. ADAPTER encodes these as proto3 strings under tags 1, 2 and 3 and keeps any other tags
 * as unknownFields. post_id has no presence: a value equal to its default is omitted on the wire
 * and decoded back as that default. source and platform are nullable, so only a null is left out,
 * while any non-null value, even an empty one, is written and read back.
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
 * Request for a share link to a post.
 */
class CreatePostLinkRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "postId",
        schemaIndex = 0,
    )
    val post_id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1,
    )
    val source: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2,
    )
    val platform: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreatePostLinkRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws; build changed instances with copy instead.
     */
    @Deprecated(message = "Builders are only available in a javaInterop build")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Two requests with the same fields but different unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CreatePostLinkRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (post_id != other.post_id) return false
        if (source != other.source) return false
        if (platform != other.platform) return false
        return true
    }

    /**
     * Cached in the base class's hashCode field, where 0 means not computed yet. Each field folds
     * in as result * 37 + its hash, with a null source or platform counting as 0; for example, a
     * running value r followed by a null source becomes r * 37 + 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + post_id.hashCode()
            result = result * 37 + (source?.hashCode() ?: 0)
            result = result * 37 + (platform?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // post_id is always printed, even at its default, while source and platform appear only
        // when non-null.
        result += """post_id=${sanitize(post_id)}"""
        if (source != null) result += """source=${sanitize(source)}"""
        if (platform != null) result += """platform=${sanitize(platform)}"""
        return result.joinToString(prefix = "CreatePostLinkRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        post_id: String = this.post_id,
        source: String? = this.source,
        platform: String? = this.platform,
        unknownFields: ByteString = this.unknownFields,
    ): CreatePostLinkRequest = CreatePostLinkRequest(post_id, source, platform, unknownFields)

    companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<CreatePostLinkRequest> = object : ProtoAdapter<CreatePostLinkRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            CreatePostLinkRequest::class, 
            "type.googleapis.com/pellevo.CreatePostLinkRequest", 
            Syntax.PROTO_3, 
            null, 
            "media.proto"
        ) {
            override fun encodedSize(`value`: CreatePostLinkRequest): Int {
                var size = value.unknownFields.size
                // The STRING adapter yields 0 for a null value, so source and platform need no
                // null check here. post_id, by contrast, must be skipped by comparing it to its
                // default.
                if (value.post_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.post_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.source)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.platform)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: CreatePostLinkRequest) {
                if (value.post_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.post_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.source)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.platform)
                writer.writeBytes(value.unknownFields)
            }

            // Fields go in descending tag order after the unknown bytes because the reverse writer
            // prepends, giving the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: CreatePostLinkRequest) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.platform)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.source)
                if (value.post_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.post_id)
            }

            override fun decode(reader: ProtoReader): CreatePostLinkRequest {
                var post_id = ""
                var source: String? = null
                var platform: String? = null
                // forEachTag reads until the message ends and returns the bytes of every tag
                // handed to readUnknownField; a repeated tag keeps its last value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> post_id = ProtoAdapter.STRING.decode(reader)
                        2 -> source = ProtoAdapter.STRING.decode(reader)
                        3 -> platform = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CreatePostLinkRequest(
                    post_id = post_id,
                    source = source,
                    platform = platform,
                    unknownFields = unknownFields
                )
            }

            // No field is hidden; only the unknown bytes are dropped.
            override fun redact(`value`: CreatePostLinkRequest): CreatePostLinkRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
