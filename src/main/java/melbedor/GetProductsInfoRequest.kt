/*
 * Models a proto3 request that carries one optional SubscriptionProvider, along with the Wire
 * adapter that sizes, writes, reads and redacts it. Decoding walks the tags until the message
 * ends. It fills the provider from tag 1 and keeps every other field as raw unknown bytes.
 * Encoding writes those bytes back, so unrecognised data survives a round trip. Equality, hashing
 * and copy all cover both the provider and those unknown bytes.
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
import kotlin.jvm.JvmField
import okio.ByteString

public class GetProductsInfoRequest(
  @field:WireField(
    tag = 1,
    adapter = "melbedor.SubscriptionProvider#ADAPTER",
    schemaIndex = 0,
  )
  public val provider: SubscriptionProvider? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetProductsInfoRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so instances are built through the constructor or copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetProductsInfoRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (provider != other.provider) return false
    return true
  }

  public override fun hashCode(): Int {
    // Message caches the hash in super.hashCode, where 0 means not yet computed. A hash that
    // really works out to 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // With no provider this term is 0, so the hash equals unknownFields.hashCode() * 37.
      result = result * 37 + (provider?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // A null provider is left out, so such a request prints as "GetProductsInfoRequest{}".
    if (provider != null) result += """provider=$provider"""
    return result.joinToString(prefix = "GetProductsInfoRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    provider: SubscriptionProvider? = this.provider,
    unknownFields: ByteString = this.unknownFields,
  ): GetProductsInfoRequest = GetProductsInfoRequest(provider, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetProductsInfoRequest> = object : ProtoAdapter<GetProductsInfoRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      GetProductsInfoRequest::class,
      "type.googleapis.com/melbedor.GetProductsInfoRequest",
      Syntax.PROTO_3,
      null,
      "subscriptions.proto"
    ) {
      public override fun encodedSize(`value`: GetProductsInfoRequest): Int {
        var size = value.unknownFields.size
        // A null provider adds 0 bytes, so an empty request sizes to just its unknown bytes.
        size += SubscriptionProvider.ADAPTER.encodedSizeWithTag(1, value.provider)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetProductsInfoRequest) {
        SubscriptionProvider.ADAPTER.encodeWithTag(writer, 1, value.provider)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields are written last-first:
      // unknown bytes, then tag 1. This gives the same byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetProductsInfoRequest) {
        writer.writeBytes(value.unknownFields)
        SubscriptionProvider.ADAPTER.encodeWithTag(writer, 1, value.provider)
      }

      public override fun decode(reader: ProtoReader): GetProductsInfoRequest {
        val token = reader.beginMessage()
        var provider: SubscriptionProvider? = null
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            // A repeated tag 1 overwrites the earlier value. When the number matches no constant,
            // provider keeps whatever it held before (null or an earlier value), and the raw
            // number is re-emitted on encode.
            1 -> try {
              provider = SubscriptionProvider.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Keep unrecognized enum values as unknown fields
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // Returns the unknown fields gathered since beginMessage; the token ties this call to that
        // same nested message.
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return GetProductsInfoRequest(
          provider = provider,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; the provider value is kept as is.
      public override fun redact(`value`: GetProductsInfoRequest): GetProductsInfoRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
