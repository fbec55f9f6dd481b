/*
 * Models one page of story results: a list of HighlightsStory messages plus the cursor for the
 * following page, with ADAPTER as its proto3 codec. Sizing, encoding, decoding and redaction of
 * the list are each handed to HighlightsStory.ADAPTER element by element, so this message's bytes
 * depend on that adapter. next_cursor follows proto3 default rules. Tags this code does not know
 * survive a decode and re-encode through unknownFields.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

class GetHighlightsStoriesResponse(
  stories: List<HighlightsStory> = emptyList(),
  next_cursor: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetHighlightsStoriesResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "pellevo.HighlightsStory#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * The constructor argument is passed through immutableCopyOf before it is stored, so callers
   * should treat this list as read-only.
   */
  val stories: List<HighlightsStory> = immutableCopyOf("stories", stories)

  /**
   * Empty string means "no further pages".
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "nextCursor",
    schemaIndex = 1,
  )
  /**
   * OMIT_IDENTITY means an empty cursor is not written and a missing tag 2 decodes to an empty
   * string, so absent and empty look the same on the wire.
   */
  val next_cursor: String = next_cursor

  @Deprecated("Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equality includes unknownFields and compares the story lists element by element in order.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetHighlightsStoriesResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (stories != other.stories) return false
    if (next_cursor != other.next_cursor) return false
    return true
  }

  /**
   * The hash is computed once from unknownFields, stories and next_cursor and then cached in the
   * inherited slot, unless it comes out as 0, in which case it is recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + stories.hashCode()
      result = result * 37 + next_cursor.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty story list is left out of the text, but next_cursor is always shown, even when it
    // is empty.
    if (stories.isNotEmpty()) result += """stories=$stories"""
    result += """next_cursor=${sanitize(next_cursor)}"""
    return result.joinToString(prefix = "GetHighlightsStoriesResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    stories: List<HighlightsStory> = this.stories,
    next_cursor: String = this.next_cursor,
    unknownFields: ByteString = this.unknownFields,
  ): GetHighlightsStoriesResponse = GetHighlightsStoriesResponse(stories, next_cursor, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetHighlightsStoriesResponse> = object : ProtoAdapter<GetHighlightsStoriesResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetHighlightsStoriesResponse::class, 
      "type.googleapis.com/pellevo.GetHighlightsStoriesResponse", 
      Syntax.PROTO_3, 
      null, 
      "highlights.proto"
    ) {
      override fun encodedSize(`value`: GetHighlightsStoriesResponse): Int {
        var size = value.unknownFields.size
        // Each story is sized as its own tag-1 entry, and an empty list adds 0.
        size += HighlightsStory.ADAPTER.asRepeated().encodedSizeWithTag(1, value.stories)
        if (value.next_cursor != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.next_cursor)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetHighlightsStoriesResponse) {
        HighlightsStory.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.stories)
        // Comparing with the empty string skips the default cursor, keeping this method consistent
        // with encodedSize.
        if (value.next_cursor != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.next_cursor)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GetHighlightsStoriesResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.next_cursor != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.next_cursor)
        // Stories are written last here so that, with the reverse writer, they come out first,
        // ahead of tag 2 and the unknown fields.
        HighlightsStory.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.stories)
      }

      override fun decode(reader: ProtoReader): GetHighlightsStoriesResponse {
        val stories = mutableListOf<HighlightsStory>()
        var next_cursor: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 occurrence appends one story, so wire order becomes list order and
            // stories spread across the input are all kept.
            1 -> stories.add(HighlightsStory.ADAPTER.decode(reader))
            2 -> next_cursor = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetHighlightsStoriesResponse(
          stories = stories,
          next_cursor = next_cursor,
          unknownFields = unknownFields
        )
      }

      // Unlike the two request types, redaction also reaches into the nested messages: each story
      // is redacted by HighlightsStory.ADAPTER, and unknownFields are dropped.
      override fun redact(`value`: GetHighlightsStoriesResponse): GetHighlightsStoriesResponse = value.copy(
        stories = value.stories.redactElements(HighlightsStory.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
