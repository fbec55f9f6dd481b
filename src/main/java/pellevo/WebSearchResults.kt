/*
 * Wraps an ordered list of WebSearchResult under repeated tag 1 and delegates each element's
 * sizing, encoding, decoding and redaction to WebSearchResult.ADAPTER. The list passed to the
 * constructor goes through immutableCopyOf, and results holds the value that returns. The decoder
 * collects elements into a local mutable list and hands it to the same constructor, so decoded and
 * hand-built instances store results the same way. An empty list contributes no bytes and decodes
 * back to an empty list.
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
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Proto3 message from chat.proto. Fields equal to their default are not written; fields this build
 * does not know are kept in unknownFields and written back on encode.
 */
public class WebSearchResults(
  results: List<WebSearchResult> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<WebSearchResults, Nothing>(ADAPTER, unknownFields) {
  /**
   * Each tag-1 record read becomes one entry, appended in the order it appears on the wire, so
   * list order is kept through a round trip.
   */
  @field:WireField(
    tag = 1,
    adapter = "pellevo.WebSearchResult#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  public val results: List<WebSearchResult> = immutableCopyOf("results", results)

  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * List equality is element by element in order through WebSearchResult.equals, so the same
   * results in a different order are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WebSearchResults) return false
    if (unknownFields != other.unknownFields) return false
    if (results != other.results) return false
    return true
  }

  /**
   * The list's hash combines every element's hash, so the first call walks the whole list before
   * the result is cached.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + results.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * results is printed only when it has entries, and each element prints through its own toString.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (results.isNotEmpty()) result += """results=$results"""
    return result.joinToString(prefix = "WebSearchResults{", separator = ", ", postfix = "}")
  }

  public fun copy(
    results: List<WebSearchResult> = this.results,
    unknownFields: ByteString = this.unknownFields,
  ): WebSearchResults = WebSearchResults(results, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<WebSearchResults> = object : ProtoAdapter<WebSearchResults>(
      FieldEncoding.LENGTH_DELIMITED,
      WebSearchResults::class,
      "type.googleapis.com/pellevo.WebSearchResults",
      Syntax.PROTO_3,
      null,
      "chat.proto"
    ) {
      // asRepeated adds one tag-and-length-prefixed record per element, so two results add two
      // such records and an empty list adds 0.
      override fun encodedSize(`value`: WebSearchResults): Int {
        var size = value.unknownFields.size
        size += WebSearchResult.ADAPTER.asRepeated().encodedSizeWithTag(1, value.results)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: WebSearchResults) {
        WebSearchResult.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.results)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: WebSearchResults) {
        writer.writeBytes(value.unknownFields)
        WebSearchResult.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.results)
      }

      // Any failure thrown by WebSearchResult.ADAPTER.decode propagates out of this call, so no
      // partial list is returned.
      override fun decode(reader: ProtoReader): WebSearchResults {
        val results = mutableListOf<WebSearchResult>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> results.add(WebSearchResult.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return WebSearchResults(
          results = results,
          unknownFields = unknownFields
        )
      }

      // redactElements runs WebSearchResult.ADAPTER.redact on each element, which clears each
      // element's own unrecognised bytes; this message's bytes are then cleared too.
      override fun redact(`value`: WebSearchResults): WebSearchResults = value.copy(
        results = value.results.redactElements(WebSearchResult.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
