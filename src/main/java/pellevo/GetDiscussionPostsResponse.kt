/*
 * Describes one page of discussion posts plus the cursor for the next page, as a proto3 message.
 * The companion ADAPTER writes each post as its own tag-1 record through XPost.ADAPTER. It writes
 * next_cursor only when it is non-empty. Decoding appends posts in the order they arrive and keeps
 * any unrecognised tags in unknownFields.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * The list parameter is not a property itself; it feeds the body property declared below.
 */
public class GetDiscussionPostsResponse(
    discussion_posts: List<XPost> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "nextCursor",
        schemaIndex = 1,
    )
    public val next_cursor: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetDiscussionPostsResponse, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "pellevo.XPost#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "discussionPosts",
        schemaIndex = 0,
    )
    /**
     * Declared in the body rather than the constructor so the caller's list passes through
     * immutableCopyOf, with the field name as its label, before it is stored.
     */
    public val discussion_posts: List<XPost> = immutableCopyOf("discussion_posts", discussion_posts)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws when called from outside Kotlin; build changed instances with copy.
     */
    public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(
        discussion_posts: List<XPost> = this.discussion_posts,
        next_cursor: String = this.next_cursor,
        unknownFields: ByteString = this.unknownFields,
    ): GetDiscussionPostsResponse = GetDiscussionPostsResponse(discussion_posts, next_cursor,
        unknownFields)

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetDiscussionPostsResponse) return false
        if (unknownFields != other.unknownFields) return false
        // List equality is element by element and order-sensitive, so the same posts in a
        // different order compare unequal.
        if (discussion_posts != other.discussion_posts) return false
        if (next_cursor != other.next_cursor) return false
        return true
    }

    public override fun hashCode(): Int {
        // Cached in the base class the same way as the request's hash, where 0 means not yet
        // computed.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + discussion_posts.hashCode()
            result = result * 37 + next_cursor.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is omitted from the text, but next_cursor is always shown, even when
        // empty.
        if (discussion_posts.isNotEmpty()) result += """discussion_posts=$discussion_posts"""
        result += """next_cursor=${sanitize(next_cursor)}"""
        return result.joinToString(prefix = "GetDiscussionPostsResponse{", separator = ", ", postfix
                = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<GetDiscussionPostsResponse> = object :
                ProtoAdapter<GetDiscussionPostsResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            GetDiscussionPostsResponse::class,
            "type.googleapis.com/pellevo.GetDiscussionPostsResponse",
            PROTO_3,
            null,
            "highlights.proto"
        ) {
            public override fun encodedSize(value: GetDiscussionPostsResponse): Int {
                var size = value.unknownFields.size
                // Message-typed repeated fields are not packed. For example, two posts that each
                // encode to 5 bytes cost 7 bytes apiece (key, length and body), 14 in all, and an
                // empty list costs 0.
                size += XPost.ADAPTER.asRepeated().encodedSizeWithTag(1, value.discussion_posts)
                if (value.next_cursor != "") size +=
                    ProtoAdapter.STRING.encodedSizeWithTag(2, value.next_cursor)
                return size
            }

            public override fun encode(writer: ProtoWriter, value: GetDiscussionPostsResponse) {
                // Posts are written in list order, so decode rebuilds the same order.
                XPost.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.discussion_posts)
                if (value.next_cursor != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                    value.next_cursor)
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, value: GetDiscussionPostsResponse)
                    {
                // Reverse of the forward order, so the final bytes match the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.next_cursor != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                    value.next_cursor)
                XPost.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.discussion_posts)
            }

            public override fun decode(reader: ProtoReader): GetDiscussionPostsResponse {
                val discussion_posts = mutableListOf<XPost>()
                var next_cursor: String = ""
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        // Each tag-1 record appends one post, so posts may arrive spread between
                        // other tags and still be collected.
                        1 -> discussion_posts.add(XPost.ADAPTER.decode(reader))
                        // A repeated tag 2 keeps only the last cursor seen.
                        2 -> next_cursor = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return GetDiscussionPostsResponse(
                    discussion_posts = discussion_posts,
                    next_cursor = next_cursor,
                    unknownFields = unknownFields
                )
            }

            // Each post is redacted with XPost.ADAPTER and unknown bytes are dropped; next_cursor
            // is kept as it is.
            public override fun redact(value: GetDiscussionPostsResponse): GetDiscussionPostsResponse
                    = value.copy(
                discussion_posts = value.discussion_posts.redactElements(XPost.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
