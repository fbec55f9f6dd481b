/*
 * Holds an immutable proto3 message carrying a single text string, with a Wire ProtoAdapter that
 * encodes it to bytes and decodes it back. The text is written under tag 1 only when it is
 * non-empty, so an empty suggestion encodes to just its unknown bytes. Any tag other than 1 found
 * during decoding is kept as unknown bytes, re-emitted on encode and counted in equality and
 * hashing.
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
import kotlin.jvm.JvmField
import okio.ByteString

class SearchCompletionSuggestion(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val text: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SearchCompletionSuggestion, Nothing>(ADAPTER,
    unknownFields) {
  @Deprecated("Builders are not available for this message")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SearchCompletionSuggestion) return false
    // Unknown bytes are compared before the text, so equal text is not enough for equality.
    if (unknownFields != other.unknownFields) return false
    if (text != other.text) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached value of 0 is treated as "not computed", so the hash is unknownFields.hashCode() *
    // 37 + text.hashCode(), recomputed whenever that sum is 0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + text.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The text is printed even when empty, and it passes through sanitize first.
    result += """text=${sanitize(text)}"""
    return result.joinToString(prefix = "SearchCompletionSuggestion{", separator = ", ", postfix =
        "}")
  }

  fun copy(text: String = this.text, unknownFields: ByteString = this.unknownFields):
      SearchCompletionSuggestion = SearchCompletionSuggestion(text, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SearchCompletionSuggestion> = object :
        ProtoAdapter<SearchCompletionSuggestion>(
      FieldEncoding.LENGTH_DELIMITED, 
      SearchCompletionSuggestion::class, 
      "type.googleapis.com/pellevo.SearchCompletionSuggestion", 
      PROTO_3, 
      null, 
      "suggestions.proto"
    ) {
      override fun encodedSize(`value`: SearchCompletionSuggestion): Int {
        var size = value.unknownFields.size
        // This condition must match both encode methods, so the size agrees with the bytes
        // written; an empty text contributes nothing.
        if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: SearchCompletionSuggestion) {
        if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so the unknown bytes are written first here and
      // still land after the text in the output.
      override fun encode(writer: ReverseProtoWriter, `value`: SearchCompletionSuggestion) {
        writer.writeBytes(value.unknownFields)
        if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
      }

      override fun decode(reader: ProtoReader): SearchCompletionSuggestion {
        var text: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value read is kept.
            1 -> text = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SearchCompletionSuggestion(
          text = text,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared; the text is returned unchanged.
      override fun redact(`value`: SearchCompletionSuggestion): SearchCompletionSuggestion =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
