/*
 * Holds a proto3 message with a string at tag 1 and an optional nested SubscriptionList at tag 2,
 * plus any unknown fields kept from decoding. The companion ADAPTER does all binary work:
 * encodedSize sizes a value, the two encode methods write it, decode rebuilds it from a
 * ProtoReader, and redact returns a reduced copy. Instances are immutable, so copy is how a
 * changed value is made. equals, hashCode and toString all read the same three properties, and
 * hashCode caches its result in the Message base class after first use.
 */
package melbedor

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString
import kotlin.jvm.JvmField

public class GetGoogleObfuscatedIdResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "obfuscatedId",
  )
  val obfuscated_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "melbedor.SubscriptionList#ADAPTER",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "existingActiveSubscriptions",
  )
  val existing_active_subscriptions: SubscriptionList? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetGoogleObfuscatedIdResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so callers change values through copy instead.
   */
  @Deprecated("Builders are deprecated")
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetGoogleObfuscatedIdResponse) return false
    // Unknown fields count toward equality, so two messages with the same known fields but
    // different unread tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (obfuscated_id != other.obfuscated_id) return false
    if (existing_active_subscriptions != other.existing_active_subscriptions) return false
    return true
  }

  public override fun hashCode(): Int {
    // This is the Message base-class cache, where 0 means not yet computed; a hash that happens to
    // be 0 is recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + obfuscated_id.hashCode()
      result = result * 37 + (existing_active_subscriptions?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """obfuscated_id=${sanitize(obfuscated_id)}"""
    // The nested message is listed only when set, while the string always appears, escaped by
    // sanitize, even when it is empty.
    if (existing_active_subscriptions != null) {
      result += """existing_active_subscriptions=$existing_active_subscriptions"""
    }
    return result.joinToString(prefix = "GetGoogleObfuscatedIdResponse{", separator = ", ", postfix =
        "}")
  }

  fun copy(
    obfuscated_id: String = this.obfuscated_id,
    existing_active_subscriptions: SubscriptionList? = this.existing_active_subscriptions,
    unknownFields: ByteString = this.unknownFields,
  ): GetGoogleObfuscatedIdResponse = GetGoogleObfuscatedIdResponse(obfuscated_id, existing_active_subscriptions, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetGoogleObfuscatedIdResponse> = object :
        ProtoAdapter<GetGoogleObfuscatedIdResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetGoogleObfuscatedIdResponse::class, 
      "type.googleapis.com/melbedor.GetGoogleObfuscatedIdResponse", 
      PROTO_3, 
      null, 
      "subscriptions.proto"
    ) {
      // Must match what encode writes: unknown bytes plus each non-default field with its key. An
      // empty string is the proto3 default and adds nothing, while "abc" at tag 1 adds one key
      // byte, one length byte and three data bytes, 5 in all.
      public override fun encodedSize(value: GetGoogleObfuscatedIdResponse): Int {
        var size = value.unknownFields.size
        if (value.obfuscated_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.obfuscated_id)
        if (value.existing_active_subscriptions != null) size +=
            SubscriptionList.ADAPTER.encodedSizeWithTag(2, value.existing_active_subscriptions)
        return size
      }

      // Keeps the string, redacts the nested subscriptions through their own adapter, and drops
      // unknown fields.
      public override fun redact(value: GetGoogleObfuscatedIdResponse): GetGoogleObfuscatedIdResponse = value.copy(
        existing_active_subscriptions = value.existing_active_subscriptions?.let(SubscriptionList.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )

      // Writes fields in ascending tag order and then the preserved unknown bytes.
      public override fun encode(writer: ProtoWriter, value: GetGoogleObfuscatedIdResponse) {
        if (value.obfuscated_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.obfuscated_id)
        if (value.existing_active_subscriptions != null) SubscriptionList.ADAPTER.encodeWithTag(
            writer, 2, value.existing_active_subscriptions)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: GetGoogleObfuscatedIdResponse)
          {
        // ReverseProtoWriter fills its buffer from the end, so the calls run in reverse to give
        // the same byte layout as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.existing_active_subscriptions != null) SubscriptionList.ADAPTER.encodeWithTag(
            writer, 2, value.existing_active_subscriptions)
        if (value.obfuscated_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.obfuscated_id)
      }

      public override fun decode(reader: ProtoReader): GetGoogleObfuscatedIdResponse {
        var obfuscated_id: String = ""
        var existing_active_subscriptions: SubscriptionList? = null
        // forEachTag reads until the message ends and returns the bytes of skipped tags. A
        // repeated tag overwrites the earlier value, and an absent tag leaves the default set
        // above.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> obfuscated_id = ProtoAdapter.STRING.decode(reader)
            2 -> existing_active_subscriptions = SubscriptionList.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetGoogleObfuscatedIdResponse(
          obfuscated_id = obfuscated_id,
          existing_active_subscriptions = existing_active_subscriptions,
          unknownFields = unknownFields
        )
      }
    }

    // Java serialization version id for this Message subclass.
    private const val serialVersionUID: Long = 0L
  }
}
