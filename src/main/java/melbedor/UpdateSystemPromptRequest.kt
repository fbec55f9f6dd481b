/*
 * Represents a request to update a system prompt as an immutable protobuf message holding an id,
 * an optional name and a repeated list of Content messages, plus unknown fields kept as raw bytes.
 * The companion ADAPTER handles size, encoding and decoding; repeated Content entries are
 * delegated to Content.ADAPTER. The id follows proto3 default-skipping, while name has presence:
 * null means absent and any non-null string, even empty, is written. redact relies on copy and on
 * Content.ADAPTER to blank nested content.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize

import okio.ByteString

import kotlin.jvm.JvmField

/**
 * name has no OMIT_IDENTITY label, so null rather than an empty string marks it as absent.
 */
class UpdateSystemPromptRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "systemPromptId",
    schemaIndex = 0
  )
  val system_prompt_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1
  )
  val name: String? = null,
  content: List<Content> = listOf(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UpdateSystemPromptRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 3,
    adapter = "melbedor.Content#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 2
  )
  /**
   * The stored list is the result of immutableCopyOf on the constructor argument, so decode can
   * hand over its own mutable list.
   */
  val content: List<Content> = immutableCopyOf("content", content)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Hidden from Kotlin callers and always throws; use copy to derive changed instances.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equality covers unknownFields, the id, the nullable name and element-wise list equality of
   * content.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateSystemPromptRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (system_prompt_id != other.system_prompt_id) return false
    if (name != other.name) return false
    if (content != other.content) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached after the first computation; a null name contributes 0, and a true hash of 0 is
    // recomputed every time.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + system_prompt_id.hashCode()
      result = result * 37 + (name?.hashCode() ?: 0)
      result = result * 37 + content.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Unlike the id, name and content are listed only when present, so an empty request prints
    // just its sanitized id.
    val result = mutableListOf<String>()
    result += """system_prompt_id=${sanitize(system_prompt_id)}"""
    if (name != null) result += """name=${sanitize(name)}"""
    if (content.isNotEmpty()) result += """content=$content"""
    return result.joinToString(prefix = "UpdateSystemPromptRequest{", separator = ", ", postfix =
        "}")
  }

  fun copy(
    system_prompt_id: String = this.system_prompt_id,
    name: String? = this.name,
    content: List<Content> = this.content,
    unknownFields: ByteString = this.unknownFields
  ): UpdateSystemPromptRequest = UpdateSystemPromptRequest(system_prompt_id, name, content,
      unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<UpdateSystemPromptRequest> = object :
        ProtoAdapter<UpdateSystemPromptRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateSystemPromptRequest::class, 
      "type.googleapis.com/melbedor.UpdateSystemPromptRequest", 
      Syntax.PROTO_3, 
      null, 
      "system_prompt.proto"
    ) {
      // A null name adds nothing while "" still costs 2 bytes (tag plus zero length); each Content
      // element adds its own tag and length prefix.
      override fun encodedSize(value: UpdateSystemPromptRequest): Int {
        var size = value.unknownFields.size
        if (value.system_prompt_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.system_prompt_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        size += Content.ADAPTER.asRepeated().encodedSizeWithTag(3, value.content)
        return size
      }

      // Null name and empty content write nothing, matching encodedSize; unknownFields go last.
      override fun encode(writer: ProtoWriter, value: UpdateSystemPromptRequest) {
        if (value.system_prompt_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.system_prompt_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        Content.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.content)
        writer.writeBytes(value.unknownFields)
      }

      // Reverse writer order (unknown bytes, content, name, id) produces the same final layout as
      // the forward encoder.
      override fun encode(writer: ReverseProtoWriter, value: UpdateSystemPromptRequest) {
        writer.writeBytes(value.unknownFields)
        Content.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.content)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.system_prompt_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.system_prompt_id)
      }

      override fun decode(reader: ProtoReader): UpdateSystemPromptRequest {
        var system_prompt_id: String = ""
        var name: String? = null
        val content = mutableListOf<Content>()
        // Each tag-3 occurrence appends one Content, so order in the input is kept; repeated tags
        // 1 or 2 overwrite, last wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> system_prompt_id = ProtoAdapter.STRING.decode(reader)
            2 -> name = ProtoAdapter.STRING.decode(reader)
            3 -> content.add(Content.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateSystemPromptRequest(
          system_prompt_id = system_prompt_id,
          name = name,
          content = content,
          unknownFields = unknownFields
        )
      }

      // Each Content element is passed through Content.ADAPTER's redaction and unknown bytes are
      // cleared; the id and name stay as they are.
      override fun redact(value: UpdateSystemPromptRequest): UpdateSystemPromptRequest =
          value.copy(
        content = value.content.redactElements(Content.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
