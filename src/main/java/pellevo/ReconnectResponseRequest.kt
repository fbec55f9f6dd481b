/*
 * Carries the id of a response to reconnect to as a one-field proto3 message, with ADAPTER turning
 * it into and out of protobuf bytes. Unrecognized fields are kept as raw bytes beside the id and
 * written back out on encode. An empty id is the default value: it is never written and decodes
 * back to "".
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
import com.squareup.wire.internal.sanitize
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * Request to reconnect to a response by its id.
 */
public class ReconnectResponseRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "responseId",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  @JvmField
  public val response_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReconnectResponseRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; build instances with the constructor or copy instead.
   */
  @Deprecated("Builders are not available for this message")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Every parameter defaults to this instance's value, so copy(response_id = "x") keeps the
   * current unknown bytes.
   */
  public fun copy(response_id: String = this.response_id, unknownFields: ByteString =
      this.unknownFields): ReconnectResponseRequest = ReconnectResponseRequest(response_id,
      unknownFields)

  /**
   * Equality requires both the id string and the preserved unknown bytes to match.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReconnectResponseRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (response_id != other.response_id) return false
    return true
  }

  /**
   * The hash is cached in the inherited field, with zero meaning not yet computed. For example, an
   * unknown-field hash u and an id hash h give u * 37 + h.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + response_id.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * The id goes through sanitize before it is shown, and unknown fields are left out of the text.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """response_id=${sanitize(response_id)}"""
    return result.joinToString(prefix = "ReconnectResponseRequest{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ReconnectResponseRequest> = object :
        ProtoAdapter<ReconnectResponseRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReconnectResponseRequest::class, 
      "type.googleapis.com/pellevo.ReconnectResponseRequest", 
      PROTO_3, 
      null, 
      "chat.proto"
    ) {
      // This must agree with encode. Tag 1 is counted only for a non-empty id, so
      // ReconnectResponseRequest() sizes to zero bytes.
      override fun encodedSize(value: ReconnectResponseRequest): Int {
        var size = value.unknownFields.size
        if (value.response_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.response_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ReconnectResponseRequest) {
        if (value.response_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.response_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output from the end, so the unknown bytes are written first to
      // appear after tag 1 in the final bytes.
      override fun encode(writer: ReverseProtoWriter, value: ReconnectResponseRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.response_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.response_id)
      }

      // Reads tags to the end of the message. A repeated tag 1 leaves the last id, and any other
      // tag is saved into unknownFields.
      override fun decode(reader: ProtoReader): ReconnectResponseRequest {
        var response_id: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> response_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ReconnectResponseRequest(
          response_id = response_id,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared; the id stays as it is.
      override fun redact(value: ReconnectResponseRequest): ReconnectResponseRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
