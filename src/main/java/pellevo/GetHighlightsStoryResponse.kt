/*
 * Holds one optional HighlightsStory under tag 1, plus any unrecognised bytes, and converts it to
 * and from the protobuf wire format. The base Message serialises through the companion ADAPTER,
 * whose size, encode and decode steps must agree field by field. Decoding reads all tags first and
 * then builds one immutable instance; copy is how a changed version is made.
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

class GetHighlightsStoryResponse(
  @field:WireField(
      tag = 1,
      adapter = "pellevo.HighlightsStory#ADAPTER",
      schemaIndex = 0,
  )
  val story: HighlightsStory? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetHighlightsStoryResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are not available")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown bytes take part in equality, so two responses with the same story but different
   * preserved unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetHighlightsStoryResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (story != other.story) return false
    return true
  }

  /**
   * The hash is cached in the base-class field, with 0 meaning not yet computed, so a message
   * whose hash works out to 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (story?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (story != null) result += """story=$story"""
    return result.joinToString(prefix = "GetHighlightsStoryResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    story: HighlightsStory? = this.story,
    unknownFields: ByteString = this.unknownFields,
  ): GetHighlightsStoryResponse = GetHighlightsStoryResponse(story, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetHighlightsStoryResponse> = object :
        ProtoAdapter<GetHighlightsStoryResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetHighlightsStoryResponse::class, 
      "type.googleapis.com/pellevo.GetHighlightsStoryResponse", 
      Syntax.PROTO_3, 
      null, 
      "highlights.proto"
    ) {
      override fun encodedSize(value: GetHighlightsStoryResponse): Int {
        var size = value.unknownFields.size
        // A null story adds 0 here, just as encodeWithTag writes nothing for null, so an absent
        // story costs only the unknown bytes.
        size += HighlightsStory.ADAPTER.encodedSizeWithTag(1, value.story)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetHighlightsStoryResponse) {
        HighlightsStory.ADAPTER.encodeWithTag(writer, 1, value.story)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so unknown bytes go first to land after
      // tag 1, the same order the forward encoder gives.
      override fun encode(writer: ReverseProtoWriter, value: GetHighlightsStoryResponse) {
        writer.writeBytes(value.unknownFields)
        HighlightsStory.ADAPTER.encodeWithTag(writer, 1, value.story)
      }

      override fun decode(reader: ProtoReader): GetHighlightsStoryResponse {
        var story: HighlightsStory? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 replaces the earlier story rather than merging with it, so the last
            // occurrence wins.
            1 -> story = HighlightsStory.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetHighlightsStoryResponse(
          story = story,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into the story through its own adapter and drops all unknown bytes.
      override fun redact(value: GetHighlightsStoryResponse): GetHighlightsStoryResponse = value.copy(
        story = value.story?.let(HighlightsStory.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
