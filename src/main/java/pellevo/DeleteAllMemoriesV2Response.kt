/*
 * Carries one INT32 count, num_deleted, as a proto3 response message, and the ADAPTER in the
 * companion object encodes and decodes it under tag 1. A count of zero is never written, and a
 * missing tag decodes as zero, so the two cannot be told apart on the wire. Unrecognised tags read
 * during decoding are kept in unknownFields. They are written back after the count and included in
 * equals and hashCode.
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
import okio.ByteString

public class DeleteAllMemoriesV2Response(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "numDeleted",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val num_deleted: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeleteAllMemoriesV2Response, Nothing>(ADAPTER, unknownFields) {
  /**
   * No builder exists for this message; use copy() to change the count.
   */
  @Deprecated("Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeleteAllMemoriesV2Response) return false
    if (unknownFields != other.unknownFields) return false
    if (num_deleted != other.num_deleted) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Int.hashCode() is the value itself, so this adds num_deleted to 37 times the hash of the
      // unknown bytes.
      result = result * 37 + num_deleted.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The count is printed directly, with no sanitize call.
    result += """num_deleted=${num_deleted}"""
    return result.joinToString(prefix = "DeleteAllMemoriesV2Response{", separator = ", ", postfix = "}")
  }

  public fun copy(
    num_deleted: Int = this.num_deleted,
    unknownFields: ByteString = this.unknownFields,
  ): DeleteAllMemoriesV2Response = DeleteAllMemoriesV2Response(num_deleted, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DeleteAllMemoriesV2Response> = object :
        ProtoAdapter<DeleteAllMemoriesV2Response>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeleteAllMemoriesV2Response::class, 
      "type.googleapis.com/pellevo.DeleteAllMemoriesV2Response", 
      PROTO_3, 
      null, 
      "chat.proto"
    ) {
      override fun encodedSize(`value`: DeleteAllMemoriesV2Response): Int {
        var size = value.unknownFields.size
        // A count of 5 adds 2 bytes (tag byte plus one varint byte); a negative count is
        // sign-extended to a 10-byte varint and adds 11.
        if (value.num_deleted != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.num_deleted)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: DeleteAllMemoriesV2Response) {
        if (value.num_deleted != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.num_deleted)
        writer.writeBytes(value.unknownFields)
      }

      // Steps run in reverse because this writer fills from the end, giving the same byte order as
      // the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: DeleteAllMemoriesV2Response) {
        writer.writeBytes(value.unknownFields)
        if (value.num_deleted != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.num_deleted)
      }

      override fun decode(reader: ProtoReader): DeleteAllMemoriesV2Response {
        var num_deleted: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, each read overwrites the last, so the final count
            // wins.
            1 -> num_deleted = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeleteAllMemoriesV2Response(
          num_deleted = num_deleted,
          unknownFields = unknownFields
        )
      }

      // Redaction drops only the unknown bytes; num_deleted is kept.
      override fun redact(`value`: DeleteAllMemoriesV2Response): DeleteAllMemoriesV2Response = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
