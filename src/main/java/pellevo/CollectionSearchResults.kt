/*
 * Wraps a list of CollectionSearchResultItem entries under tag 1 and converts it to and from
 * protobuf bytes through the companion ADAPTER. Each entry is sized, written, read and redacted by
 * CollectionSearchResultItem's own ADAPTER, while this adapter handles the repetition and keeps
 * unrecognised tags in unknownFields. Instances are immutable; copy builds a changed one.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import java.util.ArrayList
import kotlin.jvm.JvmField
import okio.ByteString

public class CollectionSearchResults(
  results: List<CollectionSearchResultItem> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CollectionSearchResults, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "pellevo.CollectionSearchResultItem#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * The constructor list is copied into an immutable list, so the mutable list that decode builds
   * cannot be changed through this message.
   */
  public val results: List<CollectionSearchResultItem> = immutableCopyOf("results", results)

  @Deprecated(message = "Builders are not available for this message")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CollectionSearchResults) return false
    // Unknown bytes are compared too, so equal result lists with different preserved tags still
    // make the messages unequal.
    if (unknownFields != other.unknownFields) return false
    if (results != other.results) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // The computed hash is stored on the message; zero stands for not yet computed, so a real zero
    // result is recomputed on each call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + results.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = ArrayList<String>()
    // An empty list prints as CollectionSearchResults{}.
    if (results.isNotEmpty()) result += """results=$results"""
    return result.joinToString(prefix = "CollectionSearchResults{", separator = ", ", postfix = "}")
  }

  public fun copy(results: List<CollectionSearchResultItem> = this.results, unknownFields: ByteString = this.unknownFields): CollectionSearchResults = CollectionSearchResults(results, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CollectionSearchResults> = object : ProtoAdapter<CollectionSearchResults>(
      FieldEncoding.LENGTH_DELIMITED, 
      CollectionSearchResults::class, 
      "type.googleapis.com/pellevo.CollectionSearchResults", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      override fun encodedSize(`value`: CollectionSearchResults): Int {
        var size = value.unknownFields.size
        // Example: two items whose bodies are 10 and 200 bytes add 12 and 203 bytes, one key byte
        // each plus a length varint of one and two bytes; an empty list adds 0.
        size += CollectionSearchResultItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.results)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CollectionSearchResults) {
        CollectionSearchResultItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.results)
        writer.writeBytes(value.unknownFields)
      }

      // Written back to front, so unknown bytes go in first and end up after the results,
      // mirroring the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: CollectionSearchResults) {
        writer.writeBytes(value.unknownFields)
        CollectionSearchResultItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.results)
      }

      override fun decode(reader: ProtoReader): CollectionSearchResults {
        val results = mutableListOf<CollectionSearchResultItem>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag 1 decodes one item and appends it, keeping wire order.
            1 -> results.add(CollectionSearchResultItem.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return CollectionSearchResults(
          results = results,
          unknownFields = unknownFields
        )
      }

      // Every item is redacted through its own adapter and unknown bytes are dropped; the list
      // keeps its length.
      override fun redact(`value`: CollectionSearchResults): CollectionSearchResults = value.copy(
        results = value.results.redactElements(CollectionSearchResultItem.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
