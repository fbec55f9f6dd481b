/*
 * Defines a proto3 message with no fields of its own. It only carries the unknown fields met while
 * decoding, and ADAPTER passes those bytes in and out unchanged.
 */
package melbedor

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

public class GetUserTasksRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetUserTasksRequest, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetUserTasksRequest) return false
    // With no declared fields, two instances are equal exactly when their unknown-field bytes
    // match.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Unlike the messages with fields, this hash is not cached; it is simply the hash of the unknown
   * bytes.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Prints the same text for every instance, even when unknown fields are present.
   */
  public override fun toString(): String = "GetUserTasksRequest{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): GetUserTasksRequest =
      GetUserTasksRequest(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetUserTasksRequest> = object :
        ProtoAdapter<GetUserTasksRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetUserTasksRequest::class, 
      "type.googleapis.com/melbedor.GetUserTasksRequest", 
      Syntax.PROTO_3, 
      null, 
      "tasks.proto"
    ) {
      public override fun encodedSize(`value`: GetUserTasksRequest): Int {
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetUserTasksRequest): Unit {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GetUserTasksRequest): Unit {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): GetUserTasksRequest {
        // Every tag read is stored as unknown, so decode keeps each field of the input in
        // unknownFields.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return GetUserTasksRequest(unknownFields)
      }

      // Clears the unknown bytes, so every redacted instance equals one built with no arguments.
      public override fun redact(`value`: GetUserTasksRequest): GetUserTasksRequest =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
