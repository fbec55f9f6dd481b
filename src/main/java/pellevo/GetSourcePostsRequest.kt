/*
 * Defines an immutable proto3 request that holds a repeated list of story id strings and a
 * HighlightsStorySource enum, along with the Wire ProtoAdapter that sizes, writes, reads and
 * redacts it. Decoding appends each tag 1 value to a growing list and keeps the last readable tag
 * 2 enum. An enum number with no matching constant is kept as an unknown varint field instead of
 * failing the decode, so it is written back out on re-encode. The enum is left off the wire when
 * it equals HIGHLIGHTS_SOURCE_UNSPECIFIED.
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
import com.squareup.wire.internal.sanitize
import pellevo.HighlightsStorySource.HIGHLIGHTS_SOURCE_UNSPECIFIED
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * story_ids is a plain constructor parameter here. The stored property with the same name is
 * declared in the class body so that the value can go through immutableCopyOf first.
 */
public class GetSourcePostsRequest(
  story_ids: List<String> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "pellevo.HighlightsStorySource#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val source: HighlightsStorySource = HIGHLIGHTS_SOURCE_UNSPECIFIED,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetSourcePostsRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    jsonName = "storyIds",
    schemaIndex = 0,
  )
  /**
   * The REPEATED label means each id is written as its own tag 1 entry, so an empty list writes
   * nothing at all.
   */
  public val story_ids: List<String> = immutableCopyOf("story_ids", story_ids)

  /**
   * This always throws, so a changed request has to be built with copy.
   */
  @Deprecated(message = "Builders are not available for this message")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    story_ids: List<String> = this.story_ids,
    source: HighlightsStorySource = this.source,
    unknownFields: ByteString = this.unknownFields,
  ): GetSourcePostsRequest = GetSourcePostsRequest(story_ids, source, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetSourcePostsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (story_ids != other.story_ids) return false
    if (source != other.source) return false
    return true
  }

  /**
   * Combines unknownFields, the list and the enum with the factor 37. The result is cached in
   * super.hashCode after the first nonzero computation.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + story_ids.hashCode()
      result = result * 37 + source.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The list is left out of the text when it is empty. source is always printed, including when
    // it is HIGHLIGHTS_SOURCE_UNSPECIFIED.
    if (story_ids.isNotEmpty()) result += """story_ids=${sanitize(story_ids)}"""
    result += """source=$source"""
    return result.joinToString(prefix = "GetSourcePostsRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetSourcePostsRequest> = object :
        ProtoAdapter<GetSourcePostsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetSourcePostsRequest::class, 
      "type.googleapis.com/pellevo.GetSourcePostsRequest", 
      PROTO_3, 
      null, 
      "highlights.proto"
    ) {
      public override fun encodedSize(`value`: GetSourcePostsRequest): Int {
        var size = value.unknownFields.size
        // The repeated adapter adds one tagged entry per id and adds 0 for an empty list, so no
        // emptiness check is needed, unlike the enum below.
        size += STRING.asRepeated().encodedSizeWithTag(1, value.story_ids)
        if (value.source != HIGHLIGHTS_SOURCE_UNSPECIFIED) size +=
            HighlightsStorySource.ADAPTER.encodedSizeWithTag(2, value.source)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetSourcePostsRequest) {
        STRING.asRepeated().encodeWithTag(writer, 1, value.story_ids)
        if (value.source != HIGHLIGHTS_SOURCE_UNSPECIFIED)
            HighlightsStorySource.ADAPTER.encodeWithTag(writer, 2, value.source)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GetSourcePostsRequest) {
        writer.writeBytes(value.unknownFields)
        // The reverse writer takes the fields in the order unknownFields, tag 2, the list, so the
        // final bytes read list, tag 2, unknown fields, as in the forward encode.
        if (value.source != HIGHLIGHTS_SOURCE_UNSPECIFIED)
            HighlightsStorySource.ADAPTER.encodeWithTag(writer, 2, value.source)
        STRING.asRepeated().encodeWithTag(writer, 1, value.story_ids)
      }

      public override fun decode(reader: ProtoReader): GetSourcePostsRequest {
        val story_ids = mutableListOf<String>()
        var source: HighlightsStorySource = HIGHLIGHTS_SOURCE_UNSPECIFIED
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Every occurrence of tag 1 appends, so ids spread across separate entries are kept in
            // the order they arrive.
            1 -> story_ids.add(STRING.decode(reader))
            // If the number matches no constant, the catch records it in unknownFields as a varint
            // under tag 2, and source keeps whatever value it already had. For example, an
            // unmatched number followed by no other tag 2 leaves source at
            // HIGHLIGHTS_SOURCE_UNSPECIFIED.
            2 -> try {
              source = HighlightsStorySource.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return GetSourcePostsRequest(
          story_ids = story_ids,
          source = source,
          unknownFields = unknownFields
        )
      }

      // The ids and source are kept. Only the retained unknown fields are dropped, and these
      // include any unmatched enum numbers stored during decode.
      public override fun redact(`value`: GetSourcePostsRequest): GetSourcePostsRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
