/*
 * Defines an immutable proto3 message carrying a token string and a request id, along with its
 * companion adapter for the protobuf wire format. Both fields are non-null and default to the
 * empty string: encodedSize and encode skip any field equal to "", and decode starts from "", so
 * an omitted field comes back empty. Unrecognized tags survive decoding in unknownFields, which
 * equals and the cached hashCode also cover.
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

/**
 * OMIT_IDENTITY marks each field as not written when it equals its default, so on the wire an
 * empty value cannot be told apart from an absent one.
 */
public class CreateTokenResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val token: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "requestId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val request_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateTokenResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    token: String = this.token,
    request_id: String = this.request_id,
    unknownFields: ByteString = this.unknownFields,
  ): CreateTokenResponse = CreateTokenResponse(token, request_id, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateTokenResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (token != other.token) return false
    if (request_id != other.request_id) return false
    return true
  }

  public override fun hashCode(): Int {
    // Uses the same caching scheme as the request: 0 means not yet computed, and the computed
    // value is stored back into the base class.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + token.hashCode()
      result = result * 37 + request_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Both fields are always listed, even when empty, unlike the request's toString, which omits
    // unset fields.
    result += """token=${sanitize(token)}"""
    result += """request_id=${sanitize(request_id)}"""
    return result.joinToString(prefix = "CreateTokenResponse{", separator = ", ", postfix = "}")
  }

  public companion object {
    private const val serialVersionUID: Long = 0

    @JvmField
    public val ADAPTER: ProtoAdapter<CreateTokenResponse> = object :
        ProtoAdapter<CreateTokenResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreateTokenResponse::class, 
      "type.googleapis.com/pellevo.CreateTokenResponse", 
      PROTO_3, 
      null, 
      "livekit.proto"
    ) {
      public override fun encodedSize(value: CreateTokenResponse): Int {
        var size = value.unknownFields.size
        // These empty-string checks mirror the ones in encode; if only one side changed, the
        // reported size would disagree with the bytes actually written.
        if (value.token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.token)
        if (value.request_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.request_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: CreateTokenResponse) {
        if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
        if (value.request_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.request_id)
        writer.writeBytes(value.unknownFields)
      }

      // The order is unknown bytes, then tag 2, then tag 1; because the writer fills from the end,
      // this yields the same layout as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, value: CreateTokenResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.request_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.request_id)
        if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
      }

      public override fun decode(reader: ProtoReader): CreateTokenResponse {
        var token: String = ""
        var request_id: String = ""
        // If a tag appears twice, the later value overwrites the earlier one; any other tag is
        // kept as raw bytes in unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> token = ProtoAdapter.STRING.decode(reader)
            2 -> request_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateTokenResponse(
          token = token,
          request_id = request_id,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are cleared; token and request_id stay as they are.
      public override fun redact(value: CreateTokenResponse): CreateTokenResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
