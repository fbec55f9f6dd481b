/*
 * Holds a list of Subscription records as an immutable proto3 message and converts it to and from
 * wire bytes through the companion ADAPTER. The ADAPTER writes each element under tag 1 and then
 * any unrecognized bytes, and decoding builds a new instance from those same two parts. Equality
 * and the cached hash cover both the list and unknownFields, so two messages that differ only in
 * unrecognized data are not equal.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

public class GetSubscriptionsResponse(
  subscriptions: List<Subscription> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetSubscriptionsResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "melbedor.Subscription#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Kept through immutableCopyOf, Wire's helper for read-only repeated fields; an empty list is
   * the proto3 default and encodes to no bytes at all.
   */
  public val subscriptions: List<Subscription> = immutableCopyOf("subscriptions", subscriptions)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; the HIDDEN level keeps Kotlin code from calling it, so new values come from the
   * constructor or copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetSubscriptionsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (subscriptions != other.subscriptions) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode serves as a cache in which 0 means not yet computed, so a message whose hash
    // really is 0 recomputes it on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + subscriptions.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so an empty response prints as GetSubscriptionsResponse{}.
    if (subscriptions.isNotEmpty()) result += """subscriptions=$subscriptions"""
    return result.joinToString(prefix = """GetSubscriptionsResponse{""", separator = """, """,
        postfix = """}""")
  }

  public fun copy(subscriptions: List<Subscription> = this.subscriptions,
      unknownFields: ByteString = this.unknownFields): GetSubscriptionsResponse =
      GetSubscriptionsResponse(subscriptions, unknownFields)

  public companion object {
    // Registered with the type URL used when packing into google.protobuf.Any, proto3 syntax and
    // subscriptions.proto as its source file.
    @JvmField
    public val ADAPTER: ProtoAdapter<GetSubscriptionsResponse> = object :
        ProtoAdapter<GetSubscriptionsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetSubscriptionsResponse::class, 
      "type.googleapis.com/melbedor.GetSubscriptionsResponse", 
      Syntax.PROTO_3, 
      null, 
      "subscriptions.proto"
    ) {
      override fun encodedSize(`value`: GetSubscriptionsResponse): Int {
        var size = value.unknownFields.size
        size += Subscription.ADAPTER.asRepeated().encodedSizeWithTag(1, value.subscriptions)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetSubscriptionsResponse) {
        Subscription.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.subscriptions)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end, so writing unknownFields first here
      // yields the same layout as the forward encoder: tag-1 elements first, unknown bytes last.
      override fun encode(writer: ReverseProtoWriter, `value`: GetSubscriptionsResponse) {
        writer.writeBytes(value.unknownFields)
        Subscription.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.subscriptions)
      }

      override fun decode(reader: ProtoReader): GetSubscriptionsResponse {
        val subscriptions = mutableListOf<Subscription>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 entry appends one Subscription in arrival order; other tags are kept by
            // readUnknownField, and forEachTag returns them as the bytes stored in unknownFields.
            1 -> subscriptions.add(Subscription.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetSubscriptionsResponse(
          subscriptions = subscriptions,
          unknownFields = unknownFields
        )
      }

      // Redacts every element through Subscription's own adapter and drops the unknown bytes
      // entirely.
      override fun redact(`value`: GetSubscriptionsResponse): GetSubscriptionsResponse =
          value.copy(
        subscriptions = value.subscriptions.redactElements(Subscription.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
