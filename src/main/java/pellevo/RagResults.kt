/*
 * Holds an ordered list of RagResult messages as a proto3 message, and the companion ADAPTER turns
 * it into wire bytes and back. The constructor keeps an immutable copy of the list. Tags that
 * decoding does not recognise are kept as raw bytes with the instance, so re-encoding writes them
 * out again. Both encode paths write the list under tag 1 and put those unknown bytes after it.
 * Equality and hashing compare the list together with the unknown bytes.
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
import okio.ByteString

public class RagResults(
  results: List<RagResult> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RagResults, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "pellevo.RagResult#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Copies the caller's list into an immutable one, so later changes to the passed-in list do not
   * reach this message.
   */
  public val results: List<RagResult> = immutableCopyOf("results", results)

  /**
   * Always throws AssertionError; build changed instances with copy instead.
   */
  @Deprecated(message = "Builders are not supported")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RagResults) return false
    if (unknownFields != other.unknownFields) return false
    if (results != other.results) return false
    return true
  }

  /**
   * Caches the hash in the base-class field, where zero means not yet computed; a hash that works
   * out to zero is therefore recomputed on every call.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + results.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so an empty message prints as RagResults{}.
    if (results.isNotEmpty()) result += """results=$results"""
    return result.joinToString(prefix = "RagResults{", separator = ", ", postfix = "}")
  }

  public fun copy(results: List<RagResult> = this.results, unknownFields: ByteString = this.unknownFields): RagResults =
      RagResults(results, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RagResults> = object : ProtoAdapter<RagResults>(
      FieldEncoding.LENGTH_DELIMITED, 
      RagResults::class, 
      "type.googleapis.com/pellevo.RagResults", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      public override fun encodedSize(`value`: RagResults): Int {
        var size = value.unknownFields.size
        size += RagResult.ADAPTER.asRepeated().encodedSizeWithTag(1, value.results)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: RagResults) {
        RagResult.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.results)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so unknown bytes are written first here
      // to land after the list, giving the same output as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: RagResults) {
        writer.writeBytes(value.unknownFields)
        RagResult.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.results)
      }

      public override fun decode(reader: ProtoReader): RagResults {
        val results = mutableListOf<RagResult>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 occurrence decodes one element and appends it, so the list keeps wire
            // order; any other tag is collected into the returned unknownFields.
            1 -> results.add(RagResult.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return RagResults(
          results = results,
          unknownFields = unknownFields
        )
      }

      // Redacts every element through RagResult.ADAPTER and drops the unknown bytes, whose
      // contents this adapter cannot inspect.
      public override fun redact(`value`: RagResults): RagResults = value.copy(
        results = value.results.redactElements(RagResult.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
