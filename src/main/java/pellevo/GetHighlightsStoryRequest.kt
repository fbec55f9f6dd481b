/*
 * Models a request for a single story by its text id and a HighlightsStorySource value, with
 * ADAPTER as its proto3 codec. Both fields are left out of the output when they hold their
 * defaults, an empty id and HIGHLIGHTS_SOURCE_UNSPECIFIED, so after decoding a default cannot be
 * told apart from an absent field. decode reads the source through HighlightsStorySource.ADAPTER.
 * When the number read has no matching constant, decode keeps it in unknownFields instead of
 * failing, which lets the value pass through a decode and encode round trip.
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

class GetHighlightsStoryRequest(
  story_id: String = "",
  source: HighlightsStorySource = HighlightsStorySource.HIGHLIGHTS_SOURCE_UNSPECIFIED,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetHighlightsStoryRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "storyId",
    schemaIndex = 0,
  )
  /**
   * Defaults to an empty string, which both encode methods leave out.
   */
  val story_id: String = story_id

  @field:WireField(
    tag = 2,
    adapter = "pellevo.HighlightsStorySource#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  /**
   * HIGHLIGHTS_SOURCE_UNSPECIFIED is the default, and it is also the value decode leaves in place
   * when tag 2 is missing or holds an unrecognized number.
   */
  val source: HighlightsStorySource = source

  @Deprecated("Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equality includes unknownFields. A request whose source number was unrecognized therefore
   * differs from one with no source at all, even though both report HIGHLIGHTS_SOURCE_UNSPECIFIED.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetHighlightsStoryRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (story_id != other.story_id) return false
    if (source != other.source) return false
    return true
  }

  /**
   * The hash is cached in the inherited slot after the first call; a result of 0 is not cached and
   * is computed again.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + story_id.hashCode()
      result = result * 37 + source.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both fields are always printed, the id through sanitize, even when they hold their defaults.
    result += """story_id=${sanitize(story_id)}"""
    result += """source=$source"""
    return result.joinToString(prefix = "GetHighlightsStoryRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    story_id: String = this.story_id,
    source: HighlightsStorySource = this.source,
    unknownFields: ByteString = this.unknownFields,
  ): GetHighlightsStoryRequest = GetHighlightsStoryRequest(story_id, source, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetHighlightsStoryRequest> = object : ProtoAdapter<GetHighlightsStoryRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetHighlightsStoryRequest::class, 
      "type.googleapis.com/pellevo.GetHighlightsStoryRequest", 
      Syntax.PROTO_3, 
      null, 
      "highlights.proto"
    ) {
      override fun encodedSize(`value`: GetHighlightsStoryRequest): Int {
        var size = value.unknownFields.size
        if (value.story_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.story_id)
        // The enum is sized only when it differs from the unspecified default, mirroring both
        // encode methods.
        if (value.source != HighlightsStorySource.HIGHLIGHTS_SOURCE_UNSPECIFIED) size += HighlightsStorySource.ADAPTER.encodedSizeWithTag(2, value.source)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetHighlightsStoryRequest) {
        if (value.story_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.story_id)
        if (value.source != HighlightsStorySource.HIGHLIGHTS_SOURCE_UNSPECIFIED) HighlightsStorySource.ADAPTER.encodeWithTag(writer, 2, value.source)
        writer.writeBytes(value.unknownFields)
      }

      // Fields are written in reverse tag order after unknownFields, because the reverse writer
      // flips the order and the result must match the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: GetHighlightsStoryRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.source != HighlightsStorySource.HIGHLIGHTS_SOURCE_UNSPECIFIED) HighlightsStorySource.ADAPTER.encodeWithTag(writer, 2, value.source)
        if (value.story_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.story_id)
      }

      override fun decode(reader: ProtoReader): GetHighlightsStoryRequest {
        var story_id: String = ""
        var source: HighlightsStorySource = HighlightsStorySource.HIGHLIGHTS_SOURCE_UNSPECIFIED
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> story_id = ProtoAdapter.STRING.decode(reader)
            // An unrecognized number raises EnumConstantNotFoundException. Catching it records the
            // raw value as a varint under tag 2 in unknownFields and leaves source at its default.
            // So a number with no constant decodes to HIGHLIGHTS_SOURCE_UNSPECIFIED; encode then
            // skips source but writes tag 2 back out from unknownFields.
            2 -> try {
              source = HighlightsStorySource.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return GetHighlightsStoryRequest(
          story_id = story_id,
          source = source,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are cleared, which also discards any unrecognized source number kept
      // there; story_id and source stay as they are.
      override fun redact(`value`: GetHighlightsStoryRequest): GetHighlightsStoryRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
