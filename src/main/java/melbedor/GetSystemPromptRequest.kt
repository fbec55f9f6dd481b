/*
 * Carries one string, system_prompt_id, as a proto3 request message and turns it into wire bytes
 * and back through the companion ADAPTER. The field follows proto3 default rules: an empty string
 * is not written, and a missing field decodes back to the empty string, so an empty id round-trips
 * to an equal message. Unrecognized fields read during decoding are kept in unknownFields and
 * written again after the id.
 */
package melbedor

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * jsonName maps the field to systemPromptId in JSON, and OMIT_IDENTITY marks the empty string as
 * the value left off the wire.
 */
public class GetSystemPromptRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "systemPromptId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val system_prompt_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetSystemPromptRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetSystemPromptRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (system_prompt_id != other.system_prompt_id) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Combines the parts as unknownFields.hashCode() * 37 + system_prompt_id.hashCode() and
      // stores the result in super.hashCode, so later calls skip the work unless the result was 0.
      result = result * 37 + system_prompt_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The id is printed even when empty, after passing through sanitize.
    result += """system_prompt_id=${sanitize(system_prompt_id)}"""
    return result.joinToString(prefix = """GetSystemPromptRequest{""", separator = """, """,
        postfix = """}""")
  }

  public fun copy(system_prompt_id: String = this.system_prompt_id,
      unknownFields: ByteString = this.unknownFields): GetSystemPromptRequest =
      GetSystemPromptRequest(system_prompt_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetSystemPromptRequest> = object :
        ProtoAdapter<GetSystemPromptRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetSystemPromptRequest::class, 
      "type.googleapis.com/melbedor.GetSystemPromptRequest", 
      Syntax.PROTO_3, 
      null, 
      "system_prompt.proto"
    ) {
      override fun encodedSize(`value`: GetSystemPromptRequest): Int {
        var size = value.unknownFields.size
        // Example: an id of "abc" adds 5 bytes, one for the tag-1 key, one for the length and
        // three for the text; an empty id adds nothing, matching what both encode methods write.
        if (value.system_prompt_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.system_prompt_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetSystemPromptRequest) {
        if (value.system_prompt_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.system_prompt_id)
        writer.writeBytes(value.unknownFields)
      }

      // Writes in the reverse order of the forward encoder because ReverseProtoWriter builds its
      // output from the end, giving identical bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: GetSystemPromptRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.system_prompt_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.system_prompt_id)
      }

      override fun decode(reader: ProtoReader): GetSystemPromptRequest {
        var system_prompt_id: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 occurs more than once, the last value read wins.
            1 -> system_prompt_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetSystemPromptRequest(
          system_prompt_id = system_prompt_id,
          unknownFields = unknownFields
        )
      }

      // Keeps the id as it is and only clears unknownFields.
      override fun redact(`value`: GetSystemPromptRequest): GetSystemPromptRequest =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
