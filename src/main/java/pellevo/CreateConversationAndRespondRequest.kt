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
public class CreateConversationAndRespondRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val message: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "modelName",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val model_name: String = "",
  file_attachments: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateConversationAndRespondRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "fileAttachments",
    label = WireField.Label.REPEATED,
    schemaIndex = 2,
  )
  public val file_attachments: List<String> = immutableCopyOf("file_attachments", file_attachments)

  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateConversationAndRespondRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (message != other.message) return false
    if (model_name != other.model_name) return false
    if (file_attachments != other.file_attachments) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + message.hashCode()
      result = result * 37 + model_name.hashCode()
      result = result * 37 + file_attachments.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """message=${sanitize(message)}"""
    result += """model_name=${sanitize(model_name)}"""
    if (file_attachments.isNotEmpty()) result += """file_attachments=${sanitize(file_attachments)}"""
    return result.joinToString(prefix = "CreateConversationAndRespondRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    message: String = this.message,
    model_name: String = this.model_name,
    file_attachments: List<String> = this.file_attachments,
    unknownFields: ByteString = this.unknownFields,
  ): CreateConversationAndRespondRequest = CreateConversationAndRespondRequest(message, model_name, file_attachments, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CreateConversationAndRespondRequest> = object : ProtoAdapter<CreateConversationAndRespondRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      CreateConversationAndRespondRequest::class,
      "type.googleapis.com/pellevo.CreateConversationAndRespondRequest",
      Syntax.PROTO_3,
      null,
      "chat.proto"
    ) {
      override fun encodedSize(`value`: CreateConversationAndRespondRequest): Int {
        var size = value.unknownFields.size
        if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.message)
        if (value.model_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.model_name)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.file_attachments)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CreateConversationAndRespondRequest) {
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.message)
        if (value.model_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.model_name)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.file_attachments)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: CreateConversationAndRespondRequest) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.file_attachments)
        if (value.model_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.model_name)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.message)
      }

      override fun decode(reader: ProtoReader): CreateConversationAndRespondRequest {
        var message: String = ""
        var model_name: String = ""
        val file_attachments = mutableListOf<String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> message = ProtoAdapter.STRING.decode(reader)
            2 -> model_name = ProtoAdapter.STRING.decode(reader)
            3 -> file_attachments.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateConversationAndRespondRequest(
          message = message,
          model_name = model_name,
          file_attachments = file_attachments,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: CreateConversationAndRespondRequest): CreateConversationAndRespondRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
