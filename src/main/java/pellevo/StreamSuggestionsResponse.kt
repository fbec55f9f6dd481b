/*
 * Holds up to two nested Suggestion messages, quick_answer on tag 1 and grok_completion on tag 2.
 * Each is nullable, so an absent field stays distinct from an empty Suggestion. The companion
 * ADAPTER hands each present field to Suggestion.ADAPTER for sizing, writing, reading and
 * redaction, and keeps unrecognized tags as unknownFields. A response with both fields null and no
 * unknown bytes encodes to zero bytes.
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
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Proto3 message from suggestions.proto. Fields equal to their default are not written; fields this build
 * does not know are kept in unknownFields and written back on encode.
 */
public class StreamSuggestionsResponse(
  @field:WireField(
    tag = 1,
    adapter = "pellevo.Suggestion#ADAPTER",
    jsonName = "quickAnswer",
    schemaIndex = 0,
  )
  public val quick_answer: Suggestion? = null,
  @field:WireField(
    tag = 2,
    adapter = "pellevo.Suggestion#ADAPTER",
    jsonName = "grokCompletion",
    schemaIndex = 1,
  )
  public val grok_completion: Suggestion? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<StreamSuggestionsResponse, Nothing>(ADAPTER, unknownFields) {

  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Nested Suggestions compare with their own equals, and null equals only null.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StreamSuggestionsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (quick_answer != other.quick_answer) return false
    if (grok_completion != other.grok_completion) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null field contributes 0 before the next multiply by 37, so setting only quick_answer
      // and setting only the same value as grok_completion give different hashes.
      result = result * 37 + (quick_answer?.hashCode() ?: 0)
      result = result * 37 + (grok_completion?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Absent suggestions are omitted, and present ones print through Suggestion's toString.
    if (quick_answer != null) result += """quick_answer=$quick_answer"""
    if (grok_completion != null) result += """grok_completion=$grok_completion"""
    return result.joinToString(prefix = "StreamSuggestionsResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    quick_answer: Suggestion? = this.quick_answer,
    grok_completion: Suggestion? = this.grok_completion,
    unknownFields: ByteString = this.unknownFields,
  ): StreamSuggestionsResponse = StreamSuggestionsResponse(quick_answer, grok_completion, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<StreamSuggestionsResponse> = object : ProtoAdapter<StreamSuggestionsResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      StreamSuggestionsResponse::class,
      "type.googleapis.com/pellevo.StreamSuggestionsResponse",
      Syntax.PROTO_3,
      null,
      "suggestions.proto"
    ) {
      override fun encodedSize(`value`: StreamSuggestionsResponse): Int {
        var size = value.unknownFields.size
        // A present Suggestion is counted even if its own body is empty: tag 1 plus a zero length
        // costs 2 bytes. This lets an empty Suggestion come back as non-null after a round trip.
        if (value.quick_answer != null) size += Suggestion.ADAPTER.encodedSizeWithTag(1, value.quick_answer)
        if (value.grok_completion != null) size += Suggestion.ADAPTER.encodedSizeWithTag(2, value.grok_completion)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: StreamSuggestionsResponse) {
        // The null checks here must match those in encodedSize, or the length a parent writes
        // would disagree with these bytes.
        if (value.quick_answer != null) Suggestion.ADAPTER.encodeWithTag(writer, 1, value.quick_answer)
        if (value.grok_completion != null) Suggestion.ADAPTER.encodeWithTag(writer, 2, value.grok_completion)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: StreamSuggestionsResponse) {
        writer.writeBytes(value.unknownFields)
        // Reverse writer, so grok_completion goes in before quick_answer and the output still
        // reads tag 1 first.
        if (value.grok_completion != null) Suggestion.ADAPTER.encodeWithTag(writer, 2, value.grok_completion)
        if (value.quick_answer != null) Suggestion.ADAPTER.encodeWithTag(writer, 1, value.quick_answer)
      }

      override fun decode(reader: ProtoReader): StreamSuggestionsResponse {
        // Stays null unless tag 1 is read.
        var quick_answer: Suggestion? = null
        var grok_completion: Suggestion? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A second tag 1 replaces the first Suggestion instead of merging its fields.
            1 -> quick_answer = Suggestion.ADAPTER.decode(reader)
            2 -> grok_completion = Suggestion.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return StreamSuggestionsResponse(
          quick_answer = quick_answer,
          grok_completion = grok_completion,
          unknownFields = unknownFields
        )
      }

      // Each present Suggestion is redacted by its own adapter, null stays null, and this
      // message's unknown bytes are dropped.
      override fun redact(`value`: StreamSuggestionsResponse): StreamSuggestionsResponse = value.copy(
        quick_answer = value.quick_answer?.let(Suggestion.ADAPTER::redact),
        grok_completion = value.grok_completion?.let(Suggestion.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed serialization ID.
    private const val serialVersionUID: Long = 0L
  }
}
