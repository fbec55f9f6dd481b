/*
 * Describes a query for subscriptions with two optional enum filters, provider and status, each
 * null when not set. The companion ADAPTER encodes the filters that are set and skips null ones.
 * On decoding it keeps any enum number it cannot map as an unknown field instead of failing, so
 * such values are written back out unchanged. Other unknown bytes are likewise preserved in
 * unknownFields through encode and decode.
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
import okio.ByteString

public class GetSubscriptionsRequest(
  @field:WireField(
    tag = 1,
    adapter = "melbedor.SubscriptionProvider#ADAPTER",
    schemaIndex = 0
  )
  public val provider: SubscriptionProvider? = null,
  @field:WireField(
    tag = 2,
    adapter = "melbedor.SubscriptionStatus#ADAPTER",
    schemaIndex = 1
  )
  public val status: SubscriptionStatus? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetSubscriptionsRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated("Builders are not supported in Kotlin")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    provider: SubscriptionProvider? = this.provider,
    status: SubscriptionStatus? = this.status,
    unknownFields: ByteString = this.unknownFields,
  ): GetSubscriptionsRequest = GetSubscriptionsRequest(provider, status, unknownFields)

  /**
   * Compares the unknown bytes, then each filter, where null equals only null.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetSubscriptionsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (provider != other.provider) return false
    if (status != other.status) return false
    return true
  }

  /**
   * The result is cached in super.hashCode, with 0 meaning not computed. A null filter adds 0
   * after the multiply by 37.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (provider?.hashCode() ?: 0)
      result = result * 37 + (status?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Lists only the filters that are set, so with neither set the result is
   * GetSubscriptionsRequest{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (provider != null) result += """provider=$provider"""
    if (status != null) result += """status=$status"""
    return result.joinToString(", ", "GetSubscriptionsRequest{", "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetSubscriptionsRequest> = object :
        ProtoAdapter<GetSubscriptionsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetSubscriptionsRequest::class, 
      "type.googleapis.com/melbedor.GetSubscriptionsRequest", 
      Syntax.PROTO_3, 
      null, 
      "subscriptions.proto"
    ) {
      public override fun encodedSize(`value`: GetSubscriptionsRequest): Int {
        var size = value.unknownFields.size
        // encodedSizeWithTag adds nothing for a null filter, so an empty request's size is just
        // its unknown bytes.
        size += SubscriptionProvider.ADAPTER.encodedSizeWithTag(1, value.provider)
        size += SubscriptionStatus.ADAPTER.encodedSizeWithTag(2, value.status)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetSubscriptionsRequest): Unit {
        // encodeWithTag writes nothing for a null filter, which matches the zero size counted
        // above.
        SubscriptionProvider.ADAPTER.encodeWithTag(writer, 1, value.provider)
        SubscriptionStatus.ADAPTER.encodeWithTag(writer, 2, value.status)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer works back to front, so the unknown bytes go first and tag 1 goes last
      // to produce the forward order.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetSubscriptionsRequest):
          Unit {
        writer.writeBytes(value.unknownFields)
        SubscriptionStatus.ADAPTER.encodeWithTag(writer, 2, value.status)
        SubscriptionProvider.ADAPTER.encodeWithTag(writer, 1, value.provider)
      }

      public override fun decode(reader: ProtoReader): GetSubscriptionsRequest {
        var provider: SubscriptionProvider? = null
        var status: SubscriptionStatus? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number with no matching constant throws EnumConstantNotFoundException.
            // Catching it stores the number as a varint unknown field under tag 1 and leaves
            // provider null, so re-encoding still carries the number.
            1 -> try {
              provider = SubscriptionProvider.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Handles status under tag 2 the same way.
            2 -> try {
              status = SubscriptionStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return GetSubscriptionsRequest(provider, status, unknownFields)
      }

      // Redaction keeps both filters and clears only the unknown bytes, which also drops any
      // unmapped enum numbers held there.
      public override fun redact(`value`: GetSubscriptionsRequest): GetSubscriptionsRequest =
          value.copy(
        provider = value.provider,
        status = value.status,
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
