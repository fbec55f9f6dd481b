/*
 * Describes a request for a page of discussion posts for one story, as a proto3 message. It
 * carries a story id, a page size, an optional cursor and a source enum. The companion ADAPTER
 * turns it into protobuf bytes and back. It leaves out story_id, limit and source when they hold
 * their default values. It writes cursor whenever it is non-null, and decoding keeps any tags it
 * does not recognise in unknownFields so they survive a round trip.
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
import com.squareup.wire.`internal`.sanitize
import pellevo.HighlightsStorySource.HIGHLIGHTS_SOURCE_UNSPECIFIED
import okio.ByteString

/**
 * Immutable value whose defaults match proto3 identity values, so a default-constructed request
 * encodes to zero bytes.
 */
public class GetDiscussionPostsRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "storyId",
        schemaIndex = 0,
    )
    public val story_id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    public val limit: Int = 0,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2,
    )
    public val cursor: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "pellevo.HighlightsStorySource#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    public val source: HighlightsStorySource = HIGHLIGHTS_SOURCE_UNSPECIFIED,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetDiscussionPostsRequest, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Kotlin callers cannot see this method, and a call from elsewhere always throws, so derive
     * changed instances with copy instead.
     */
    public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Each argument defaults to the current value, so copy(limit = 20) keeps story_id, cursor,
     * source and unknownFields and changes only the page size.
     */
    public fun copy(
        story_id: String = this.story_id,
        limit: Int = this.limit,
        cursor: String? = this.cursor,
        source: HighlightsStorySource = this.source,
        unknownFields: ByteString = this.unknownFields,
    ): GetDiscussionPostsRequest = GetDiscussionPostsRequest(story_id, limit, cursor, source,
        unknownFields)

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetDiscussionPostsRequest) return false
        // Unknown bytes count toward equality, so two requests with identical known fields but
        // different unknown tags are unequal.
        if (unknownFields != other.unknownFields) return false
        if (story_id != other.story_id) return false
        if (limit != other.limit) return false
        if (cursor != other.cursor) return false
        if (source != other.source) return false
        return true
    }

    public override fun hashCode(): Int {
        // The hash is computed once and cached in the base class, with 0 meaning not yet computed;
        // a hash that really comes out as 0 is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + story_id.hashCode()
            result = result * 37 + limit.hashCode()
            // A null cursor contributes 0 here, because Kotlin's hashCode on a null reference
            // returns 0.
            result = result * 37 + cursor.hashCode()
            result = result * 37 + source.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """story_id=${sanitize(story_id)}"""
        result += """limit=$limit"""
        // A null cursor is left out of the text entirely, while an empty story_id still appears.
        if (cursor != null) result += """cursor=${sanitize(cursor)}"""
        result += """source=$source"""
        return result.joinToString(prefix = "GetDiscussionPostsRequest{", separator = ", ", postfix =
                "}")
    }

    public companion object {
        /**
         * A single shared adapter does the sizing, encoding, decoding and redaction for every
         * instance of this message.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<GetDiscussionPostsRequest> = object :
                ProtoAdapter<GetDiscussionPostsRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            GetDiscussionPostsRequest::class,
            "type.googleapis.com/pellevo.GetDiscussionPostsRequest",
            PROTO_3,
            null,
            "highlights.proto"
        ) {
            // The result must equal the number of bytes encode writes. For example, story_id "ab"
            // costs 4 bytes (a one-byte key, a one-byte length and 2 bytes of text), and limit 10
            // costs 2 more.
            public override fun encodedSize(value: GetDiscussionPostsRequest): Int {
                var size = value.unknownFields.size
                if (value.story_id != "") size +=
                    ProtoAdapter.STRING.encodedSizeWithTag(1, value.story_id)
                if (value.limit != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.limit)
                // There is no default check here, because a null cursor adds nothing and an empty
                // but non-null cursor is still counted and written.
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.cursor)
                if (value.source != HIGHLIGHTS_SOURCE_UNSPECIFIED) size +=
                        HighlightsStorySource.ADAPTER.encodedSizeWithTag(4, value.source)
                return size
            }

            // Writes fields in ascending tag order, with unknown fields last.
            public override fun encode(writer: ProtoWriter, value: GetDiscussionPostsRequest) {
                if (value.story_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                    value.story_id)
                if (value.limit != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.limit)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.cursor)
                if (value.source != HIGHLIGHTS_SOURCE_UNSPECIFIED)
                        HighlightsStorySource.ADAPTER.encodeWithTag(writer, 4, value.source)
                writer.writeBytes(value.unknownFields)
            }

            // This writer fills from the end, so fields go in reverse order to produce the same
            // byte sequence as the forward encode above.
            public override fun encode(writer: ReverseProtoWriter, value: GetDiscussionPostsRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.source != HIGHLIGHTS_SOURCE_UNSPECIFIED)
                        HighlightsStorySource.ADAPTER.encodeWithTag(writer, 4, value.source)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.cursor)
                if (value.limit != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.limit)
                if (value.story_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.story_id)
            }

            public override fun decode(reader: ProtoReader): GetDiscussionPostsRequest {
                // Locals start at the same defaults the constructor uses, so any field missing
                // from the input keeps its default value.
                var story_id: String = ""
                var limit: Int = 0
                var cursor: String? = null
                var source: HighlightsStorySource = HIGHLIGHTS_SOURCE_UNSPECIFIED
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    // nextTag returns -1 at the end of this message's bytes, which stops the loop.
                    if (tag == -1) break
                    when (tag) {
                        // If a tag appears more than once, the later value overwrites the earlier
                        // one.
                        1 -> story_id = ProtoAdapter.STRING.decode(reader)
                        2 -> limit = ProtoAdapter.INT32.decode(reader)
                        3 -> cursor = ProtoAdapter.STRING.decode(reader)
                        // An enum number this build does not know leaves source at
                        // HIGHLIGHTS_SOURCE_UNSPECIFIED. It is stored as an unknown varint under
                        // tag 4, so encoding the message again still emits it.
                        4 -> try {
                            source = HighlightsStorySource.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // Keep unrecognised enum values as unknown fields
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Must receive the token from beginMessage above; it returns every field that was
                // routed to unknown storage during the loop.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return GetDiscussionPostsRequest(
                    story_id = story_id,
                    limit = limit,
                    cursor = cursor,
                    source = source,
                    unknownFields = unknownFields
                )
            }

            // Redaction here only drops unknown bytes; story_id, limit, cursor and source are all
            // kept as they are.
            public override fun redact(value: GetDiscussionPostsRequest): GetDiscussionPostsRequest =
                    value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
