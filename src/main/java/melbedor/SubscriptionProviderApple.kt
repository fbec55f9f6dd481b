/*
 * Holds a proto3 message of four string fields and converts it to and from the protobuf wire
 * format through the companion ADAPTER. decode builds an instance from a ProtoReader, and both
 * encode paths and encodedSize skip any field equal to the empty default. Tags the adapter does
 * not recognise are kept as unknownFields, so they survive a decode and re-encode round trip.
 * equals, hashCode and toString all read the same four fields, and the first two also read
 * unknownFields. With builders unavailable, copy is how a changed instance is derived.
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
 * Subscription provider details for an Apple purchase.
 */
class SubscriptionProviderApple(
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "originalTxid",
    schemaIndex = 0,
  )
  val original_txid: String = "",
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val txid: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "bundleId",
    schemaIndex = 2,
  )
  val bundle_id: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "productId",
    schemaIndex = 3,
  )
  val product_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SubscriptionProviderApple, Nothing>(ADAPTER, unknownFields) {
  /**
   * Equality also requires identical unknown bytes, so two values decoded from inputs that differ
   * only in unrecognised tags compare unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SubscriptionProviderApple) return false
    if (unknownFields != other.unknownFields) return false
    if (original_txid != other.original_txid) return false
    if (txid != other.txid) return false
    if (bundle_id != other.bundle_id) return false
    if (product_id != other.product_id) return false
    return true
  }

  // The result is cached in the inherited hashCode field; 0 means not yet computed.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field is folded in with a factor of 37; a total that happens to be exactly 0 is never
      // cached and is recomputed on every call.
      result = result * 37 + original_txid.hashCode()
      result = result * 37 + txid.hashCode()
      result = result * 37 + bundle_id.hashCode()
      result = result * 37 + product_id.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Each value passes through sanitize before being joined into text of the form
    // SubscriptionProviderApple{original_txid=..., txid=..., bundle_id=..., product_id=...}.
    result += """original_txid=${sanitize(original_txid)}"""
    result += """txid=${sanitize(txid)}"""
    result += """bundle_id=${sanitize(bundle_id)}"""
    result += """product_id=${sanitize(product_id)}"""
    return result.joinToString(prefix = "SubscriptionProviderApple{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError, and the HIDDEN deprecation keeps Kotlin callers from seeing it;
   * instances come from the constructor or copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Arguments left out keep their current values, including unknownFields, so a copy re-encodes
   * the same unrecognised tags.
   */
  fun copy(
    original_txid: String = this.original_txid,
    txid: String = this.txid,
    bundle_id: String = this.bundle_id,
    product_id: String = this.product_id,
    unknownFields: ByteString = this.unknownFields,
  ): SubscriptionProviderApple = SubscriptionProviderApple(original_txid, txid, bundle_id, product_id, unknownFields)

  companion object {
    // Messages are LENGTH_DELIMITED when nested, and the type URL and proto3 syntax identify this
    // message to Wire.
    @JvmField
    val ADAPTER: ProtoAdapter<SubscriptionProviderApple> = object : ProtoAdapter<SubscriptionProviderApple>(
      FieldEncoding.LENGTH_DELIMITED, 
      SubscriptionProviderApple::class, 
      "type.googleapis.com/melbedor.SubscriptionProviderApple", 
      PROTO_3, 
      null, 
      "subscriptions.proto"
    ) {
      // Must agree byte for byte with encode, so it applies the same empty-string checks; for
      // example, txid "abc" adds 5 bytes (one key byte for tag 1, one length byte, three data
      // bytes), while an empty txid adds nothing.
      override fun encodedSize(`value`: SubscriptionProviderApple): Int {
        var size = value.unknownFields.size
        if (value.original_txid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.original_txid)
        if (value.txid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.txid)
        if (value.bundle_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.bundle_id)
        if (value.product_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.product_id)
        return size
      }

      // Fields are written in declaration order, so tag 2 precedes tag 1; unknown bytes are
      // appended last.
      override fun encode(writer: ProtoWriter, `value`: SubscriptionProviderApple) {
        if (value.original_txid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.original_txid)
        if (value.txid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.txid)
        if (value.bundle_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.bundle_id)
        if (value.product_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.product_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so these steps run opposite to the
      // forward encode and yield the same byte sequence.
      override fun encode(writer: ReverseProtoWriter, `value`: SubscriptionProviderApple) {
        writer.writeBytes(value.unknownFields)
        if (value.product_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.product_id)
        if (value.bundle_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.bundle_id)
        if (value.txid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.txid)
        if (value.original_txid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.original_txid)
      }

      override fun decode(reader: ProtoReader): SubscriptionProviderApple {
        // Locals start at the proto3 default, so a tag absent from the input leaves its field as
        // "".
        var original_txid: String = ""
        var txid: String = ""
        var bundle_id: String = ""
        var product_id: String = ""
        // forEachTag returns the bytes of every tag handed to readUnknownField, and they become
        // unknownFields; if a known tag appears twice, the later value overwrites the earlier.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            2 -> original_txid = ProtoAdapter.STRING.decode(reader)
            1 -> txid = ProtoAdapter.STRING.decode(reader)
            4 -> bundle_id = ProtoAdapter.STRING.decode(reader)
            5 -> product_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SubscriptionProviderApple(
          original_txid = original_txid,
          txid = txid,
          bundle_id = bundle_id,
          product_id = product_id,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are dropped; the four strings are kept unchanged, since none is marked
      // for redaction.
      override fun redact(`value`: SubscriptionProviderApple): SubscriptionProviderApple = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
