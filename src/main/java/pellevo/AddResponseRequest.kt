/*
 * Models a proto3 message with three string fields and one repeated string field, plus a companion
 * ProtoAdapter that converts it to and from the protobuf wire format. Decoding gathers each field
 * into local variables tag by tag and then calls the constructor, which is also where the list
 * passes through immutableCopyOf. Both encode paths and encodedSize use the same skip rules, so
 * the computed size matches the bytes written: conversation_id and message are left out when
 * empty, and parent_response_id only when null. Unknown tags read during decode are kept in
 * unknownFields and written back after the known fields.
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
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Proto3 message from chat.proto. Fields equal to their default are not written; fields this build
 * does not know are kept in unknownFields and written back on encode.
 */
public class AddResponseRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "conversationId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val conversation_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val message: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "parentResponseId",
    schemaIndex = 2,
  )
  public val parent_response_id: String? = null,
  file_attachments: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AddResponseRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * This property is declared in the body rather than in the constructor because the constructor
   * parameter of the same name has to pass through immutableCopyOf before it is stored. Callers
   * therefore read the list that helper returns, not the argument object they passed in.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "fileAttachments",
    label = WireField.Label.REPEATED,
    schemaIndex = 3,
  )
  public val file_attachments: List<String> = immutableCopyOf("file_attachments", file_attachments)

  /**
   * Hidden from Kotlin callers and always throws AssertionError, so any change to a value has to
   * go through copy.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Compares unknownFields before the declared fields, so two messages with identical known fields
   * but different unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AddResponseRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (conversation_id != other.conversation_id) return false
    if (message != other.message) return false
    if (parent_response_id != other.parent_response_id) return false
    if (file_attachments != other.file_attachments) return false
    return true
  }

  /**
   * The hash is cached in the base class field, and 0 there means "not yet computed". Each step
   * multiplies by 37 and adds the next field's hash, with 0 for a null parent_response_id. If the
   * combined value happens to be 0, it is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + conversation_id.hashCode()
      result = result * 37 + message.hashCode()
      result = result * 37 + (parent_response_id?.hashCode() ?: 0)
      result = result * 37 + file_attachments.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * The two non-null strings are always listed, even when empty; parent_response_id appears only
   * when non-null and file_attachments only when non-empty. unknownFields is never printed.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """conversation_id=${sanitize(conversation_id)}"""
    result += """message=${sanitize(message)}"""
    if (parent_response_id != null) result += """parent_response_id=${sanitize(parent_response_id)}"""
    if (file_attachments.isNotEmpty()) result += """file_attachments=${sanitize(file_attachments)}"""
    return result.joinToString(prefix = "AddResponseRequest{", separator = ", ", postfix = "}")
  }

  /**
   * The default arguments carry over every field, unknownFields included, so a copy re-encodes any
   * unknown bytes the original held.
   */
  public fun copy(
    conversation_id: String = this.conversation_id,
    message: String = this.message,
    parent_response_id: String? = this.parent_response_id,
    file_attachments: List<String> = this.file_attachments,
    unknownFields: ByteString = this.unknownFields,
  ): AddResponseRequest = AddResponseRequest(conversation_id, message, parent_response_id, file_attachments, unknownFields)

  public companion object {
    // Declares a length-delimited proto3 adapter, so this message embeds in other messages as a
    // tagged length-prefixed payload.
    @JvmField
    public val ADAPTER: ProtoAdapter<AddResponseRequest> = object : ProtoAdapter<AddResponseRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      AddResponseRequest::class,
      "type.googleapis.com/pellevo.AddResponseRequest",
      Syntax.PROTO_3,
      null,
      "chat.proto"
    ) {
      // Must agree field for field with both encode overloads. Example: conversation_id "abc" adds
      // 5 bytes (a one-byte key, a one-byte length and three bytes). An empty parent_response_id
      // still adds 2, because only null is skipped, and an empty list adds 0.
      override fun encodedSize(`value`: AddResponseRequest): Int {
        var size = value.unknownFields.size
        if (value.conversation_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.conversation_id)
        if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
        if (value.parent_response_id != null) size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.parent_response_id)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.file_attachments)
        return size
      }

      // Writes in ascending tag order and appends the unknown bytes last.
      override fun encode(writer: ProtoWriter, `value`: AddResponseRequest) {
        if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        if (value.parent_response_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.parent_response_id)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.file_attachments)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end toward the start. Writing unknownFields
      // first and then the tags in descending order therefore yields the same byte order as the
      // forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: AddResponseRequest) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.file_attachments)
        if (value.parent_response_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.parent_response_id)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id)
      }

      // Fields start at their defaults, so absent tags decode as "" or null. A repeated scalar tag
      // keeps its last value, and each tag 4 entry appends to the list. forEachTag returns
      // whatever readUnknownField skipped.
      override fun decode(reader: ProtoReader): AddResponseRequest {
        var conversation_id: String = ""
        var message: String = ""
        var parent_response_id: String? = null
        val file_attachments = mutableListOf<String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> conversation_id = ProtoAdapter.STRING.decode(reader)
            2 -> message = ProtoAdapter.STRING.decode(reader)
            3 -> parent_response_id = ProtoAdapter.STRING.decode(reader)
            4 -> file_attachments.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return AddResponseRequest(
          conversation_id = conversation_id,
          message = message,
          parent_response_id = parent_response_id,
          file_attachments = file_attachments,
          unknownFields = unknownFields
        )
      }

      // Clears only unknownFields; every string field and the attachment list pass through
      // unchanged.
      override fun redact(`value`: AddResponseRequest): AddResponseRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Pins the Java serialization version of the message class.
    private const val serialVersionUID: Long = 0L
  }
}
