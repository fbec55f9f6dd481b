/*
 * Holds one system prompt message: an id, a name and a list of Content entries, plus any tags this
 * build does not know. The companion ADAPTER reads and writes the protobuf form. Encoding leaves
 * out the id and name while they are empty and writes each content entry as its own tag 3 field,
 * and decoding rebuilds the same three values. equals, hashCode, toString, copy and redact all
 * work over these three fields plus unknownFields.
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
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Proto3 message from system_prompt.proto. Fields equal to their default are not written; fields this build
 * does not know are kept in unknownFields and written back on encode.
 */
public class SystemPrompt(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "systemPromptId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val system_prompt_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val name: String = "",
  content: List<Content> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SystemPrompt, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 3,
    adapter = "melbedor.Content#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 2,
  )
  /**
   * Kept as an immutable copy made by immutableCopyOf, so a list passed in can be changed
   * afterwards without changing the message.
   */
  public val content: List<Content> = immutableCopyOf("content", content)

  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SystemPrompt) return false
    if (unknownFields != other.unknownFields) return false
    if (system_prompt_id != other.system_prompt_id) return false
    if (name != other.name) return false
    if (content != other.content) return false
    return true
  }

  /**
   * Cached in the base class's field and computed only while the stored value is 0. It folds in
   * unknownFields, id, name and content in that order, using a factor of 37.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + system_prompt_id.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + content.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * The id and name are always listed, even when empty, but content is listed only when it has
   * entries. SystemPrompt(name = "a") prints as SystemPrompt{system_prompt_id=, name=a}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """system_prompt_id=${sanitize(system_prompt_id)}"""
    result += """name=${sanitize(name)}"""
    if (content.isNotEmpty()) result += """content=$content"""
    return result.joinToString(prefix = "SystemPrompt{", separator = ", ", postfix = "}")
  }

  public fun copy(
    system_prompt_id: String = this.system_prompt_id,
    name: String = this.name,
    content: List<Content> = this.content,
    unknownFields: ByteString = this.unknownFields,
  ): SystemPrompt = SystemPrompt(system_prompt_id, name, content, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SystemPrompt> = object : ProtoAdapter<SystemPrompt>(
      FieldEncoding.LENGTH_DELIMITED,
      SystemPrompt::class,
      "type.googleapis.com/melbedor.SystemPrompt",
      Syntax.PROTO_3,
      null,
      "system_prompt.proto"
    ) {
      // Must agree with encode: an empty string adds nothing and an empty content list adds 0. A
      // name of "ab" adds 4 bytes: one key byte for tag 2, one length byte and two bytes of text.
      override fun encodedSize(`value`: SystemPrompt): Int {
        var size = value.unknownFields.size
        if (value.system_prompt_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.system_prompt_id)
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        size += Content.ADAPTER.asRepeated().encodedSizeWithTag(3, value.content)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: SystemPrompt) {
        if (value.system_prompt_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.system_prompt_id)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        Content.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.content)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds the bytes from the end, so the fields go in backwards (unknown
      // bytes, content, name, id) to come out in the same order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: SystemPrompt) {
        writer.writeBytes(value.unknownFields)
        Content.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.content)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.system_prompt_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.system_prompt_id)
      }

      // Fields start at their defaults, so a missing tag leaves the id or name empty. If tag 1 or
      // 2 appears more than once, the last value wins, and each tag 3 appends one entry in the
      // order read.
      override fun decode(reader: ProtoReader): SystemPrompt {
        var system_prompt_id: String = ""
        var name: String = ""
        val content = mutableListOf<Content>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> system_prompt_id = ProtoAdapter.STRING.decode(reader)
            2 -> name = ProtoAdapter.STRING.decode(reader)
            3 -> content.add(Content.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return SystemPrompt(
          system_prompt_id = system_prompt_id,
          name = name,
          content = content,
          unknownFields = unknownFields
        )
      }

      // The id and name are kept as they are. Each content entry goes through Content's own
      // redaction, and the unknown bytes are dropped.
      override fun redact(`value`: SystemPrompt): SystemPrompt = value.copy(
        content = value.content.redactElements(Content.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
