/*
 * Holds three proto3 string fields, subscription_id, invoice_id and product_id on tags 1 to 3, and
 * converts them to and from protobuf bytes through the companion ADAPTER. decode fills locals tag
 * by tag and then constructs the message. The forward and reverse encode paths must emit the same
 * bytes, and encodedSize must count exactly those bytes. An empty string is treated as absent and
 * never written. Bytes under any other tag are kept in unknownFields, compared in equals, and
 * written back on encode, so a decode and re-encode does not lose them.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * Each field defaults to "" and carries OMIT_IDENTITY, so an empty value costs no bytes on the
 * wire. The constructor does no checks, and any string, including "", is accepted.
 */
class SubscriptionProviderStripe(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "subscriptionId",
    schemaIndex = 0,
  )
  val subscription_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "invoiceId",
    schemaIndex = 1,
  )
  val invoice_id: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "productId",
    schemaIndex = 2,
  )
  val product_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SubscriptionProviderStripe, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
  )
  /**
   * Builders are not supported here, and every call throws AssertionError. Use the constructor or
   * copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SubscriptionProviderStripe) return false
    // The unknown bytes are compared first, so messages that differ only in fields this class
    // cannot read still count as unequal.
    if (unknownFields != other.unknownFields) return false
    if (subscription_id != other.subscription_id) return false
    if (invoice_id != other.invoice_id) return false
    if (product_id != other.product_id) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is computed once and stored in Message's hashCode slot, with 0 meaning not yet
    // computed. Each field is folded as result*37+field.hashCode() in tag order. A true hash of 0
    // is recomputed on every call but gives the same value.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + subscription_id.hashCode()
      result = result * 37 + invoice_id.hashCode()
      result = result * 37 + product_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Fields appear in tag order and unknownFields is left out, so two unequal messages can print
   * the same.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """subscription_id=${sanitize(subscription_id)}"""
    result += """invoice_id=${sanitize(invoice_id)}"""
    result += """product_id=${sanitize(product_id)}"""
    return result.joinToString(prefix = "SubscriptionProviderStripe{", separator = ", ", postfix =
        "}")
  }

  /**
   * Unnamed arguments keep their current values, including unknownFields, so copy(invoice_id =
   * "x") changes only that field.
   */
  public fun copy(
    subscription_id: String = this.subscription_id,
    invoice_id: String = this.invoice_id,
    product_id: String = this.product_id,
    unknownFields: ByteString = this.unknownFields
  ): SubscriptionProviderStripe = SubscriptionProviderStripe(subscription_id, invoice_id,
      product_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SubscriptionProviderStripe> = object :
        ProtoAdapter<SubscriptionProviderStripe>(
      FieldEncoding.LENGTH_DELIMITED, 
      SubscriptionProviderStripe::class, 
      "type.googleapis.com/melbedor.SubscriptionProviderStripe", 
      Syntax.PROTO_3, 
      null, 
      "subscriptions.proto"
    ) {
      // This sums each non-empty string as tag byte, length prefix and UTF-8 bytes, plus the raw
      // unknown bytes. For example, subscription_id "sub" with invoice_id "inv" and an empty
      // product gives 5+5 = 10.
      public override fun encodedSize(`value`: SubscriptionProviderStripe): Int {
        var size = value.unknownFields.size
        if (value.subscription_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.subscription_id)
        if (value.invoice_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.invoice_id)
        if (value.product_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.product_id)
        return size
      }

      // Fields are written in tag order 1, 2, 3, and the unknown bytes come last.
      public override fun encode(writer: ProtoWriter, `value`: SubscriptionProviderStripe) {
        if (value.subscription_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.subscription_id)
        if (value.invoice_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.invoice_id)
        if (value.product_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.product_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds back to front, so unknown bytes, then tag 3, 2 and 1 are written
      // in that order to produce the same layout as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: SubscriptionProviderStripe) {
        writer.writeBytes(value.unknownFields)
        if (value.product_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.product_id)
        if (value.invoice_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.invoice_id)
        if (value.subscription_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.subscription_id)
      }

      // A missing tag leaves its local at "", and a repeated tag keeps the last value read. Any
      // tag other than 1 to 3 goes to readUnknownField, and forEachTag returns those collected
      // bytes.
      public override fun decode(reader: ProtoReader): SubscriptionProviderStripe {
        var subscription_id: String = ""
        var invoice_id: String = ""
        var product_id: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> subscription_id = ProtoAdapter.STRING.decode(reader)
            2 -> invoice_id = ProtoAdapter.STRING.decode(reader)
            3 -> product_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SubscriptionProviderStripe(
          subscription_id = subscription_id,
          invoice_id = invoice_id,
          product_id = product_id,
          unknownFields = unknownFields
        )
      }

      // Nothing is redacted in the fields themselves; only unknownFields is cleared.
      public override fun redact(`value`: SubscriptionProviderStripe): SubscriptionProviderStripe =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
