/*
 * Models a proto3 request with no declared fields, so its only state is the unknown bytes. The
 * adapter copies every incoming field into those bytes on decode and writes them back unchanged on
 * encode. Redact clears them.
 */
package melbedor

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

public class GetStatRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetStatRequest, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetStatRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * The hash is recomputed on each call rather than cached; requests with equal unknown bytes hash
   * alike.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The unknown bytes are never shown, so every instance prints the same text.
   */
  public override fun toString(): String = "GetStatRequest{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): GetStatRequest =
      GetStatRequest(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetStatRequest> = object : ProtoAdapter<GetStatRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      GetStatRequest::class,
      "type.googleapis.com/melbedor.GetStatRequest",
      Syntax.PROTO_3,
      null,
      "tasks.proto"
    ) {
      // The size is just the raw unknown bytes, which is 0 for a request built with defaults.
      public override fun encodedSize(`value`: GetStatRequest): Int = value.unknownFields.size

      public override fun encode(writer: ProtoWriter, `value`: GetStatRequest) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GetStatRequest) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): GetStatRequest {
        val token = reader.beginMessage()
        // Every tag is unknown here, so each field is buffered until nextTag returns -1 at the end
        // of the message.
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          reader.readUnknownField(tag)
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return GetStatRequest(
          unknownFields = unknownFields
        )
      }

      // The result carries no data and equals GetStatRequest().
      public override fun redact(`value`: GetStatRequest): GetStatRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
