/*
 * Holds a proto3 response with one repeated string field, starters, and converts it to and from
 * protobuf bytes through the companion ADAPTER. Encoding writes every list element as its own
 * tag-1 record, and decoding appends one element per tag-1 occurrence in input order, so order
 * survives a round trip. Construction copies the list into an immutable one, and redaction only
 * drops unknown fields, leaving the starters untouched.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize

import okio.ByteString

public class GetConversationStartersResponse(
  starters: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetConversationStartersResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * The copy keeps later changes to the caller's list, such as the mutable list built in decode,
   * from altering this message.
   */
  public val starters: List<String> = immutableCopyOf("starters", starters)

  /**
   * Always throws AssertionError; use copy to derive changed instances.
   */
  @Deprecated("Builders are not available in Kotlin")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(starters: List<String> = this.starters, unknownFields: ByteString =
      this.unknownFields): GetConversationStartersResponse =
      GetConversationStartersResponse(starters, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetConversationStartersResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (starters != other.starters) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The list hash depends on element order, matching list equality, so ["a","b"] and ["b","a"]
      // hash and compare as different.
      result = result * 37 + starters.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so a message with no starters prints as
    // GetConversationStartersResponse{}.
    if (starters.isNotEmpty()) result += """starters=${sanitize(starters)}"""
    return result.joinToString(prefix = "GetConversationStartersResponse{", separator = ", ",
        postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetConversationStartersResponse> = object :
        ProtoAdapter<GetConversationStartersResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetConversationStartersResponse::class, 
      "type.googleapis.com/pellevo.GetConversationStartersResponse", 
      PROTO_3, 
      null, 
      "chat.proto"
    ) {
      public override fun encodedSize(`value`: GetConversationStartersResponse): Int {
        var size = value.unknownFields.size
        // asRepeated sizes each element with its own tag and length prefix, so two strings cost
        // two tags, and an empty list contributes zero bytes.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.starters)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetConversationStartersResponse):
          Unit {
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.starters)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter,
          `value`: GetConversationStartersResponse): Unit {
        // Reverse writing goes back to front, so unknown fields are written first here to end up
        // after tag 1 in the output, as in the forward encode.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.starters)
      }

      public override fun decode(reader: ProtoReader): GetConversationStartersResponse {
        // A mutable list gathers elements during the read; the constructor then takes its
        // immutable copy.
        val starters = mutableListOf<String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 occurrence appends one string, so input with "a" then "b" under tag 1
            // decodes to ["a","b"], and interleaved unknown tags do not break the list.
            1 -> starters.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetConversationStartersResponse(
          starters = starters,
          unknownFields = unknownFields
        )
      }

      // Starters are plain strings with no redaction marking, so only the unknown fields are
      // cleared.
      public override fun redact(`value`: GetConversationStartersResponse):
          GetConversationStartersResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A fixed serial version keeps Java serialization of this message consistent across builds of
     * the class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
