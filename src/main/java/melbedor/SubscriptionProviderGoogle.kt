/*
 * Holds two proto3 string fields, purchase_token on tag 1 and product_id on tag 2, as an immutable
 * message and converts it to and from protobuf bytes. The companion ADAPTER does the work. decode
 * walks the tags into locals and then builds the instance. The two encode overloads write the same
 * bytes forward or back to front, and encodedSize must match what they write. Empty strings are
 * never written, so an empty field and a missing one decode alike. Tags this class does not know
 * are kept in unknownFields and written back out, so a decode followed by an encode keeps them.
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
 * Both fields default to "", the proto3 default. OMIT_IDENTITY means that default is left off the
 * wire. unknownFields is handed to Message, which stores it for equals, hashCode and the adapter.
 */
class SubscriptionProviderGoogle(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "purchaseToken",
    schemaIndex = 0,
  )
  val purchase_token: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "productId",
    schemaIndex = 1,
  )
  val product_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SubscriptionProviderGoogle, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
  )
  /**
   * This always throws AssertionError, so new values must come from the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SubscriptionProviderGoogle) return false
    // unknownFields takes part in equality, so two messages with the same token and product but
    // different unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (purchase_token != other.purchase_token) return false
    if (product_id != other.product_id) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in Message's hashCode field, and 0 means not yet computed. The fold is
    // ((unknown*37)+token)*37+product, so field order changes the result. A hash that really is 0
    // is simply recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + purchase_token.hashCode()
      result = result * 37 + product_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """purchase_token=${sanitize(purchase_token)}"""
    result += """product_id=${sanitize(product_id)}"""
    return result.joinToString(prefix = "SubscriptionProviderGoogle{", separator = ", ", postfix =
        "}")
  }

  /**
   * By default the copy keeps this message's unknownFields, so unknown tags travel along unless
   * they are replaced.
   */
  public fun copy(
    purchase_token: String = this.purchase_token,
    product_id: String = this.product_id,
    unknownFields: ByteString = this.unknownFields
  ): SubscriptionProviderGoogle = SubscriptionProviderGoogle(purchase_token, product_id,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SubscriptionProviderGoogle> = object :
        ProtoAdapter<SubscriptionProviderGoogle>(
      FieldEncoding.LENGTH_DELIMITED, 
      SubscriptionProviderGoogle::class, 
      "type.googleapis.com/melbedor.SubscriptionProviderGoogle", 
      Syntax.PROTO_3, 
      null, 
      "subscriptions.proto"
    ) {
      // This adds each non-empty field with its one-byte tag and length prefix. For example,
      // purchase_token "abc" adds 1+1+3 = 5 bytes, and an empty product_id adds 0, giving 5 when
      // there are no unknown bytes.
      public override fun encodedSize(`value`: SubscriptionProviderGoogle): Int {
        var size = value.unknownFields.size
        if (value.purchase_token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.purchase_token)
        if (value.product_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.product_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: SubscriptionProviderGoogle) {
        if (value.purchase_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.purchase_token)
        if (value.product_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.product_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run backwards: unknown
      // bytes, then tag 2, then tag 1. This yields the same byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: SubscriptionProviderGoogle) {
        writer.writeBytes(value.unknownFields)
        if (value.product_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.product_id)
        if (value.purchase_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.purchase_token)
      }

      // Locals start as "", so absent tags decode to empty strings. If a tag repeats, each
      // assignment overwrites the last, so the final value wins. forEachTag returns the bytes
      // gathered by readUnknownField.
      public override fun decode(reader: ProtoReader): SubscriptionProviderGoogle {
        var purchase_token: String = ""
        var product_id: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> purchase_token = ProtoAdapter.STRING.decode(reader)
            2 -> product_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SubscriptionProviderGoogle(
          purchase_token = purchase_token,
          product_id = product_id,
          unknownFields = unknownFields
        )
      }

      // No field is marked for redaction, so both strings stay and only the unknown bytes are
      // dropped.
      public override fun redact(`value`: SubscriptionProviderGoogle): SubscriptionProviderGoogle =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
