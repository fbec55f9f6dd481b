/*
 * Models a response message with no declared fields, whose only state is the raw bytes of any
 * fields it does not recognise. ADAPTER encodes, sizes and decodes the message from those bytes
 * alone. Decoding reads every tag as unknown, so fields sent by a newer schema are kept and
 * written back out unchanged. Equality and hashing rest only on those bytes, and redaction drops
 * them.
 */
package pellevo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

public class SetMediaPostVisibilityResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SetMediaPostVisibilityResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so new instances come from the constructor or copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(unknownFields: ByteString = this.unknownFields): SetMediaPostVisibilityResponse =
      SetMediaPostVisibilityResponse(unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SetMediaPostVisibilityResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "SetMediaPostVisibilityResponse{}"

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SetMediaPostVisibilityResponse> = object :
        ProtoAdapter<SetMediaPostVisibilityResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      SetMediaPostVisibilityResponse::class, 
      "type.googleapis.com/pellevo.SetMediaPostVisibilityResponse", 
      Syntax.PROTO_3, 
      null, 
      "media.proto"
    ) {
      // With no declared fields, the size is just the length of the kept unknown bytes; a message
      // with none encodes to zero bytes.
      override fun encodedSize(`value`: SetMediaPostVisibilityResponse): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: SetMediaPostVisibilityResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: SetMediaPostVisibilityResponse) {
        writer.writeBytes(value.unknownFields)
      }

      // Each tag goes to readUnknownField, so nothing is dropped; endMessageAndGetUnknownFields
      // must close the same token that beginMessage opened.
      override fun decode(reader: ProtoReader): SetMediaPostVisibilityResponse {
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          reader.readUnknownField(tag)
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return SetMediaPostVisibilityResponse(
          unknownFields = unknownFields
        )
      }

      // Clearing the unknown bytes makes the redacted result equal to a default instance.
      override fun redact(`value`: SetMediaPostVisibilityResponse): SetMediaPostVisibilityResponse =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
