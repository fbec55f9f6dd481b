/*
 * Defines a proto3 message of three strings, merchant_id, name and icon_url, along with the Wire
 * adapter that converts it to and from protobuf bytes. The companion ADAPTER sizes, encodes
 * (forward or in reverse), decodes and redacts instances. The class gives value equality, a cached
 * hash, toString and copy over the same fields. Bytes under unrecognised tags are kept as
 * unknownFields on decode and written back on encode.
 */
package pellevo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Fields default to the proto3 empty string, and OMIT_IDENTITY leaves an empty string out of the
 * bytes, so an empty field and an absent one decode alike.
 */
class Merchant(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "merchantId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val merchant_id: String = "",
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val name: String = "",
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "iconUrl",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val icon_url: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Merchant, Nothing>(ADAPTER, unknownFields) {
  @Deprecated("Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing {
    // Always throws AssertionError; build changed instances with copy instead.
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Merchant) return false
    // Retained unknown bytes take part in equality, so two merchants with the same three strings
    // but different unknownFields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (merchant_id != other.merchant_id) return false
    if (name != other.name) return false
    if (icon_url != other.icon_url) return false
    return true
  }

  override fun hashCode(): Int {
    // Zero in the inherited hashCode field means not yet computed, so a message whose real hash is
    // zero is recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + merchant_id.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + icon_url.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """merchant_id=${sanitize(merchant_id)}"""
    result += """name=${sanitize(name)}"""
    result += """icon_url=${sanitize(icon_url)}"""
    return result.joinToString(prefix = "Merchant{", separator = ", ", postfix = "}")
  }

  fun copy(
    merchant_id: String = this.merchant_id,
    name: String = this.name,
    icon_url: String = this.icon_url,
    unknownFields: ByteString = this.unknownFields
  ): Merchant = Merchant(merchant_id, name, icon_url, unknownFields)

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Merchant> = object : ProtoAdapter<Merchant>(
      FieldEncoding.LENGTH_DELIMITED, 
      Merchant::class, 
      "type.googleapis.com/pellevo.Merchant", 
      Syntax.PROTO_3, 
      null, 
      "shop.proto"
    ) {
      override fun encodedSize(value: Merchant): Int {
        var size = value.unknownFields.size
        // Sizes count only non-empty strings, matching the checks in both encode methods; for
        // example merchant_id "m1" adds one key byte, one length byte and two data bytes, 4 in
        // all.
        if (value.merchant_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.merchant_id)
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        if (value.icon_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.icon_url)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Merchant) {
        if (value.merchant_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.merchant_id)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.icon_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.icon_url)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: Merchant) {
        // The reverse writer places each later write ahead of earlier ones, so writing
        // unknownFields first and then tags 3 down to 1 gives the same byte order as the forward
        // encode.
        writer.writeBytes(value.unknownFields)
        if (value.icon_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.icon_url)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.merchant_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.merchant_id)
      }

      override fun decode(reader: ProtoReader): Merchant {
        // Missing tags stay at the empty default; a repeated tag overwrites, so the last value
        // wins.
        var merchant_id: String = ""
        var name: String = ""
        var icon_url: String = ""
        val beginMessage = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          // nextTag returns -1 once the message's bytes are used up.
          if (tag == -1) break
          when (tag) {
            1 -> merchant_id = ProtoAdapter.STRING.decode(reader)
            2 -> name = ProtoAdapter.STRING.decode(reader)
            3 -> icon_url = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Collects the unknown tags read since beginMessage.
        val unknownFields = reader.endMessageAndGetUnknownFields(beginMessage)
        return Merchant(
          merchant_id = merchant_id,
          name = name,
          icon_url = icon_url,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are cleared; no string is marked redacted, so all three are kept.
      override fun redact(value: Merchant): Merchant = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
