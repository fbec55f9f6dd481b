/*
 * Holds a proto3 message of two string fields, team_id under tag 1 and subscription_id under tag
 * 2, and moves it to and from the wire format through the companion ADAPTER. Empty strings are the
 * defaults and are never written. Unrecognised tags read during decode are kept in unknownFields
 * and written back on encode, and equals, hashCode and copy carry them along.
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
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Subscription provider details for an enterprise team.
 */
class SubscriptionProviderEnterprise(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "teamId",
    schemaIndex = 0,
  )
  val team_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "subscriptionId",
    schemaIndex = 1,
  )
  val subscription_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SubscriptionProviderEnterprise, Nothing>(ADAPTER, unknownFields) {
  /**
   * Unknown bytes count toward equality, so matching team_id and subscription_id alone are not
   * enough.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SubscriptionProviderEnterprise) return false
    if (unknownFields != other.unknownFields) return false
    if (team_id != other.team_id) return false
    if (subscription_id != other.subscription_id) return false
    return true
  }

  // The result is cached in the inherited hashCode field; 0 means not yet computed.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Fields are combined with a factor of 37 after the unknown bytes' hash; a result of 0 is
      // never stored, so it is recomputed each time.
      result = result * 37 + team_id.hashCode()
      result = result * 37 + subscription_id.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """team_id=${sanitize(team_id)}"""
    result += """subscription_id=${sanitize(subscription_id)}"""
    return result.joinToString(prefix = "SubscriptionProviderEnterprise{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError and is hidden from Kotlin; use the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Fields not passed keep their current values, unknownFields included.
   */
  fun copy(
    team_id: String = this.team_id,
    subscription_id: String = this.subscription_id,
    unknownFields: ByteString = this.unknownFields,
  ): SubscriptionProviderEnterprise = SubscriptionProviderEnterprise(team_id, subscription_id, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SubscriptionProviderEnterprise> = object : ProtoAdapter<SubscriptionProviderEnterprise>(
      FieldEncoding.LENGTH_DELIMITED, 
      SubscriptionProviderEnterprise::class, 
      "type.googleapis.com/melbedor.SubscriptionProviderEnterprise", 
      PROTO_3, 
      null, 
      "subscriptions.proto"
    ) {
      // Mirrors encode's empty checks; for example, team_id "t1" adds 4 bytes (key, length, two
      // data bytes), and a 200-character subscription_id adds 203 because its length of 200 needs
      // a two-byte varint.
      override fun encodedSize(`value`: SubscriptionProviderEnterprise): Int {
        var size = value.unknownFields.size
        if (value.team_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.team_id)
        if (value.subscription_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.subscription_id)
        return size
      }

      // Declaration order matches tag order here, and unknown bytes go last.
      override fun encode(writer: ProtoWriter, `value`: SubscriptionProviderEnterprise) {
        if (value.team_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.team_id)
        if (value.subscription_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subscription_id)
        writer.writeBytes(value.unknownFields)
      }

      // Written back to front so the reverse writer's buffer ends up in the same order as the
      // forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: SubscriptionProviderEnterprise) {
        writer.writeBytes(value.unknownFields)
        if (value.subscription_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subscription_id)
        if (value.team_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.team_id)
      }

      override fun decode(reader: ProtoReader): SubscriptionProviderEnterprise {
        // An absent tag leaves its field at "", and a repeated tag keeps the last value decoded.
        var team_id: String = ""
        var subscription_id: String = ""
        // Bytes of tags other than 1 and 2 are gathered by forEachTag and returned as
        // unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> team_id = ProtoAdapter.STRING.decode(reader)
            2 -> subscription_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SubscriptionProviderEnterprise(
          team_id = team_id,
          subscription_id = subscription_id,
          unknownFields = unknownFields
        )
      }

      // Strips only unknownFields; team_id and subscription_id pass through as they are.
      override fun redact(`value`: SubscriptionProviderEnterprise): SubscriptionProviderEnterprise = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
