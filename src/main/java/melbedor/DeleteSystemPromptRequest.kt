/*
 * Carries the identifier of a system prompt to delete and moves it between objects and proto3
 * bytes with the companion ADAPTER. A value is built by the constructor or by decode, serialized
 * by encode after encodedSize has measured it, and modified through copy, which returns a new
 * instance. The single field is written only when non-empty. Tags other than 1 survive a decode
 * and re-encode as unknownFields.
 */
package melbedor

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import pellevo.Internal
import okio.ByteString

/**
 * system_prompt_id defaults to "", which is treated as unset: it is not encoded, and it is also
 * what decode returns when tag 1 is absent.
 */
public class DeleteSystemPromptRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "systemPromptId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val system_prompt_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeleteSystemPromptRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    // Identity is checked first as a shortcut; otherwise both the id and the retained unknown
    // bytes must match.
    if (other === this) return true
    if (other !is DeleteSystemPromptRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (system_prompt_id != other.system_prompt_id) return false
    return true
  }

  public override fun hashCode(): Int {
    // A computed hash of 0 looks the same as one not yet cached, so such a value is rebuilt on
    // every call without changing the result.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + system_prompt_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """system_prompt_id=${Internal.sanitize(system_prompt_id)}"""
    return result.joinToString(prefix = "DeleteSystemPromptRequest{", separator = ", ", postfix =
        "}")
  }

  /**
   * Omitted arguments keep the current values, including unknownFields, so copy(system_prompt_id =
   * "p") preserves tags this class does not recognize.
   */
  public fun copy(system_prompt_id: String = this.system_prompt_id, unknownFields: ByteString =
      this.unknownFields): DeleteSystemPromptRequest = DeleteSystemPromptRequest(system_prompt_id,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DeleteSystemPromptRequest> = object :
        ProtoAdapter<DeleteSystemPromptRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeleteSystemPromptRequest::class, 
      "type.googleapis.com/melbedor.DeleteSystemPromptRequest", 
      PROTO_3, 
      null, 
      "system_prompt.proto"
    ) {
      public override fun encodedSize(`value`: DeleteSystemPromptRequest): Int {
        // Must stay in step with both encode methods. An empty id adds nothing, so a default
        // request measures only its unknown bytes.
        var size = value.unknownFields.size
        if (value.system_prompt_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.system_prompt_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: DeleteSystemPromptRequest): Unit {
        if (value.system_prompt_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.system_prompt_id)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: DeleteSystemPromptRequest):
          Unit {
        // This is the reverse order of the forward encode: unknown bytes first, then field 1. The
        // finished output therefore places field 1 ahead of the unknown bytes.
        writer.writeBytes(value.unknownFields)
        if (value.system_prompt_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.system_prompt_id)
      }

      public override fun decode(reader: ProtoReader): DeleteSystemPromptRequest {
        var system_prompt_id: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A later tag 1 overwrites an earlier one, so the last value read wins.
            1 -> system_prompt_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeleteSystemPromptRequest(
          system_prompt_id = system_prompt_id,
          unknownFields = unknownFields
        )
      }

      // Returns a copy without the unknown bytes but with the same id.
      public override fun redact(`value`: DeleteSystemPromptRequest): DeleteSystemPromptRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
