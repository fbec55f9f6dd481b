/*
 * Holds one boolean, exists, as a Wire message. False is the default and is not written, so a
 * false value encodes to just the unknown bytes, and an empty payload decodes as exists = false.
 * ADAPTER writes the known field first and unknown bytes after, and decode puts both back.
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
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Proto3 message from chat.proto. Fields equal to their default are not written; fields this build
 * does not know are kept in unknownFields and written back on encode.
 */
public class GetConversationExistsResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val exists: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetConversationExistsResponse, Nothing>(ADAPTER, unknownFields) {

  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown bytes count, so two responses that both hold true can still be unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetConversationExistsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (exists != other.exists) return false
    return true
  }

  /**
   * With exists true, the step is hash(unknownFields) * 37 + 1231, Boolean's hash for true; false
   * adds 1237 instead. The result is stored in the base class unless it is 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + exists.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Always shows exists, e.g. GetConversationExistsResponse{exists=false}; unknown bytes are not
   * shown.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """exists=$exists"""
    return result.joinToString(prefix = "GetConversationExistsResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    exists: Boolean = this.exists,
    unknownFields: ByteString = this.unknownFields,
  ): GetConversationExistsResponse = GetConversationExistsResponse(exists, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetConversationExistsResponse> = object : ProtoAdapter<GetConversationExistsResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      GetConversationExistsResponse::class,
      "type.googleapis.com/pellevo.GetConversationExistsResponse",
      Syntax.PROTO_3,
      null,
      "chat.proto"
    ) {
      // exists true costs 2 bytes, one for the tag and one for the value 1; false costs nothing.
      override fun encodedSize(`value`: GetConversationExistsResponse): Int {
        var size = value.unknownFields.size
        if (value.exists != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.exists)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetConversationExistsResponse) {
        if (value.exists != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.exists)
        writer.writeBytes(value.unknownFields)
      }

      // Produces the same bytes as the forward encode, written back to front.
      override fun encode(writer: ReverseProtoWriter, `value`: GetConversationExistsResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.exists != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.exists)
      }

      // A missing tag 1 leaves exists false; any other tag is stored as unknown bytes.
      override fun decode(reader: ProtoReader): GetConversationExistsResponse {
        var exists: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> exists = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetConversationExistsResponse(
          exists = exists,
          unknownFields = unknownFields
        )
      }

      // Keeps exists and clears only the unknown bytes.
      override fun redact(`value`: GetConversationExistsResponse): GetConversationExistsResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
