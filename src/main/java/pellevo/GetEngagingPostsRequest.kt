/*
 * Models a proto3 message holding a story id string and a HighlightsStorySource enum, together
 * with the Wire ProtoAdapter that sizes, writes, reads and redacts it. A field equal to its proto3
 * default (empty string, HIGHLIGHTS_SOURCE_UNSPECIFIED) is left off the wire, and decoding
 * restores it as that default. Tags the decoder does not know are collected into unknownFields and
 * written back after the known fields, so they survive a decode and re-encode. equals and hashCode
 * also cover unknownFields, and the hash is cached after its first computation.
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
 * The defaults are exactly the values the adapter skips when encoding, so a request built with no
 * arguments encodes to just its unknownFields bytes.
 */
class GetEngagingPostsRequest(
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
        adapter = "pellevo.HighlightsStorySource#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    public val source: HighlightsStorySource =
        pellevo.HighlightsStorySource.HIGHLIGHTS_SOURCE_UNSPECIFIED,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetEngagingPostsRequest,
    Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so a changed value has to be made with copy instead.
     */
    @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
    public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Any argument left out keeps this instance's value, unknownFields included, and the result is
     * a new instance.
     */
    public fun copy(
        story_id: String = this.story_id,
        source: HighlightsStorySource = this.source,
        unknownFields: ByteString = this.unknownFields,
    ): GetEngagingPostsRequest = GetEngagingPostsRequest(story_id, source, unknownFields)

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetEngagingPostsRequest) return false
        // Two requests with the same story_id and source but different preserved unknown bytes are
        // not equal.
        if (unknownFields != other.unknownFields) return false
        if (story_id != other.story_id) return false
        if (source != other.source) return false
        return true
    }

    public override fun hashCode(): Int {
        // A stored 0 means the hash has not been computed yet; if the real hash happens to be 0 it
        // is recomputed on each call, with the same result.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + story_id.hashCode()
            result = result * 37 + source.hashCode()
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // The story id goes through sanitize before it is printed, and it is printed even when
        // empty; source is printed through its own toString.
        result += """story_id=${sanitize(story_id)}"""
        result += """source=$source"""
        return result.joinToString(prefix = "GetEngagingPostsRequest{", separator = ", ", postfix =
                "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<GetEngagingPostsRequest> = object :
                ProtoAdapter<GetEngagingPostsRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            GetEngagingPostsRequest::class,
            "type.googleapis.com/pellevo.GetEngagingPostsRequest",
            PROTO_3,
            null,
            "highlights.proto"
        ) {
            // This must agree byte for byte with encode, so it skips the same default-valued
            // fields. For example, story_id "ab" with an unspecified source and no unknown fields
            // gives 1 key byte + 1 length byte + 2 bytes = 4.
            public override fun encodedSize(value: GetEngagingPostsRequest): Int {
                var size = value.unknownFields.size
                if (value.story_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                        value.story_id)
                if (value.source != pellevo.HighlightsStorySource.HIGHLIGHTS_SOURCE_UNSPECIFIED)
                        size +=
                            pellevo.HighlightsStorySource.ADAPTER.encodedSizeWithTag(2, value.source)
                return size
            }

            // The forward writer emits tag 1, then tag 2, then the preserved unknown bytes.
            public override fun encode(writer: ProtoWriter, value: GetEngagingPostsRequest) {
                if (value.story_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.story_id)
                if (value.source != pellevo.HighlightsStorySource.HIGHLIGHTS_SOURCE_UNSPECIFIED)
                        pellevo.HighlightsStorySource.ADAPTER.encodeWithTag(writer, 2,
                        value.source)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the steps run in reverse
            // (unknown bytes, tag 2, tag 1) to produce the same byte order as the forward encode.
            public override fun encode(writer: ReverseProtoWriter, value: GetEngagingPostsRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.source != pellevo.HighlightsStorySource.HIGHLIGHTS_SOURCE_UNSPECIFIED)
                        pellevo.HighlightsStorySource.ADAPTER.encodeWithTag(writer, 2,
                        value.source)
                if (value.story_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.story_id)
            }

            public override fun decode(reader: ProtoReader): GetEngagingPostsRequest {
                // The locals start at the proto3 defaults, so any tag missing from the input
                // decodes to its default.
                var story_id: String = ""
                var source: pellevo.HighlightsStorySource =
                    pellevo.HighlightsStorySource.HIGHLIGHTS_SOURCE_UNSPECIFIED
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears more than once, each read overwrites the last, so the
                        // final value wins.
                        1 -> story_id = ProtoAdapter.STRING.decode(reader)
                        // An enum number with no matching constant does not fail the decode. It is
                        // kept as a VARINT unknown field under tag 2, and source keeps whatever
                        // value it held before.
                        2 -> try {
                            source = pellevo.HighlightsStorySource.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT,
                                    e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetEngagingPostsRequest(
                    story_id = story_id,
                    source = source,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown fields are dropped; story_id and source are returned unchanged.
            public override fun redact(value: GetEngagingPostsRequest): GetEngagingPostsRequest =
                    value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
