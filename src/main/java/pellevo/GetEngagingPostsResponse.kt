/*
 * Models a proto3 response carrying a repeated list of XPost messages, along with its Wire
 * ProtoAdapter. Decoding appends each tag-1 element to a mutable list in wire order, and the
 * constructor stores that list through immutableCopyOf. Other tags are kept in unknownFields and
 * written out after the posts. Redaction passes every post through XPost's adapter and drops the
 * unknown fields. equals and hashCode cover both the list and unknownFields.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * An empty list is the default; it adds nothing to the encoding, so a default response encodes to
 * only its unknownFields bytes.
 */
public class GetEngagingPostsResponse(
    engaging_posts: List<XPost> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetEngagingPostsResponse,
    Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "pellevo.XPost#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "engagingPosts",
        schemaIndex = 0,
    )
    /**
     * The field is declared in the body rather than the constructor so the argument can pass
     * through immutableCopyOf before being stored.
     */
    public val engaging_posts: List<XPost> = immutableCopyOf("engaging_posts", engaging_posts)

    @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
    public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(engaging_posts: List<XPost> = this.engaging_posts,
            unknownFields: ByteString = this.unknownFields): GetEngagingPostsResponse =
            GetEngagingPostsResponse(engaging_posts, unknownFields)

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetEngagingPostsResponse) return false
        if (unknownFields != other.unknownFields) return false
        // List equality compares elements in order, using XPost's equals.
        if (engaging_posts != other.engaging_posts) return false
        return true
    }

    public override fun hashCode(): Int {
        // The hash is cached on first use, where 0 means not yet computed.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + engaging_posts.hashCode()
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out entirely, so an empty response with no posts prints as
        // GetEngagingPostsResponse{}.
        if (engaging_posts.isNotEmpty()) result += """engaging_posts=$engaging_posts"""
        return result.joinToString(prefix = "GetEngagingPostsResponse{", separator = ", ", postfix =
                "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<GetEngagingPostsResponse> = object :
                ProtoAdapter<GetEngagingPostsResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            GetEngagingPostsResponse::class,
            "type.googleapis.com/pellevo.GetEngagingPostsResponse",
            PROTO_3,
            null,
            "highlights.proto"
        ) {
            // The repeated adapter writes each post as its own tag-1 length-delimited record, so
            // the size is the sum over the elements, and an empty list adds 0.
            public override fun encodedSize(value: GetEngagingPostsResponse): Int {
                var size = value.unknownFields.size
                size += pellevo.XPost.ADAPTER.asRepeated().encodedSizeWithTag(1,
                        value.engaging_posts)
                return size
            }

            public override fun encode(writer: ProtoWriter, value: GetEngagingPostsResponse) {
                pellevo.XPost.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.engaging_posts)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills from the end, so the unknown bytes are written before the
            // posts to end up after them.
            public override fun encode(writer: ReverseProtoWriter, value: GetEngagingPostsResponse) {
                writer.writeBytes(value.unknownFields)
                pellevo.XPost.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.engaging_posts)
            }

            public override fun decode(reader: ProtoReader): GetEngagingPostsResponse {
                val engaging_posts = mutableListOf<XPost>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each occurrence of tag 1 appends one post, so duplicates are kept and
                        // list order follows wire order.
                        1 -> engaging_posts.add(pellevo.XPost.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetEngagingPostsResponse(
                    engaging_posts = engaging_posts,
                    unknownFields = unknownFields
                )
            }

            // Each post is redacted through XPost.ADAPTER, so which of its fields get cleared is
            // decided there; the unknown fields are dropped.
            public override fun redact(value: GetEngagingPostsResponse):
                    GetEngagingPostsResponse = value.copy(
                engaging_posts = value.engaging_posts.redactElements(pellevo.XPost.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
