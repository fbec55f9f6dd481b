/*
 * Holds a proto3 message with three strings and two int32 values, plus the raw bytes of any fields
 * it did not recognise, and its ProtoAdapter converts it to and from the protobuf wire format.
 * encodedSize and both encode methods skip any field equal to its default ("" or 0), and decode
 * puts those defaults back when a tag is absent. Unrecognised tags read by decode are kept in
 * unknownFields and written again on encode, so they survive a round trip. equals, hashCode,
 * toString and copy all cover the same five fields plus unknownFields.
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

class XPostUrl(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val url: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "expandedUrl",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val expanded_url: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "displayUrl",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val display_url: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val start: Int = 0,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val end: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<XPostUrl, Nothing>(ADAPTER, unknownFields) {
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is XPostUrl) return false
    // unknownFields is part of equality, so two values with the same five fields but different
    // unread bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (url != other.url) return false
    if (expanded_url != other.expanded_url) return false
    if (display_url != other.display_url) return false
    if (start != other.start) return false
    if (end != other.end) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. A value
    // whose hash really is 0 is recomputed on every call but gives the same result. Each step
    // multiplies by 37 before adding the next field, so field order affects the hash.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + url.hashCode()
      result = result * 37 + expanded_url.hashCode()
      result = result * 37 + display_url.hashCode()
      result = result * 37 + start.hashCode()
      result = result * 37 + end.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only the string fields pass through sanitize; start and end are printed as they are.
    result += """url=${sanitize(url)}"""
    result += """expanded_url=${sanitize(expanded_url)}"""
    result += """display_url=${sanitize(display_url)}"""
    result += """start=$start"""
    result += """end=$end"""
    return result.joinToString(prefix = "XPostUrl{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  /**
   * Always throws, so copy is the way to derive a changed instance.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Any argument left out keeps this instance's value, including unknownFields.
   */
  fun copy(
    url: String = this.url,
    expanded_url: String = this.expanded_url,
    display_url: String = this.display_url,
    start: Int = this.start,
    end: Int = this.end,
    unknownFields: ByteString = this.unknownFields,
  ): XPostUrl = XPostUrl(url, expanded_url, display_url, start, end, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<XPostUrl> = object : ProtoAdapter<XPostUrl>(
      FieldEncoding.LENGTH_DELIMITED, 
      XPostUrl::class, 
      "type.googleapis.com/pellevo.XPostUrl", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      // Must skip exactly the fields that encode skips, or the length prefix an enclosing message
      // writes will not match the bytes that follow. For example, url = "a" with every other field
      // at its default and no unknown bytes gives 1 tag byte + 1 length byte + 1 data byte = 3.
      override fun encodedSize(value: XPostUrl): Int {
        var size = value.unknownFields.size
        if (value.url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
        if (value.expanded_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.expanded_url)
        if (value.display_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.display_url)
        // A negative start or end costs ten bytes, since an int32 varint is sign-extended to 64
        // bits.
        if (value.start != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.start)
        if (value.end != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.end)
        return size
      }

      override fun encode(writer: ProtoWriter, value: XPostUrl) {
        if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
        if (value.expanded_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.expanded_url)
        if (value.display_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.display_url)
        if (value.start != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.start)
        if (value.end != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.end)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the fields are written in descending
      // tag order with unknownFields first. This yields the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: XPostUrl) {
        writer.writeBytes(value.unknownFields)
        if (value.end != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.end)
        if (value.start != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.start)
        if (value.display_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.display_url)
        if (value.expanded_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.expanded_url)
        if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
      }

      override fun decode(reader: ProtoReader): XPostUrl {
        var url: String = ""
        var expanded_url: String = ""
        var display_url: String = ""
        var start: Int = 0
        var end: Int = 0
        // The token from beginMessage must be passed to endMessageAndGetUnknownFields once the
        // loop ends.
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            // If a tag appears more than once, each later value overwrites the earlier one, so the
            // last one wins.
            1 -> url = ProtoAdapter.STRING.decode(reader)
            2 -> expanded_url = ProtoAdapter.STRING.decode(reader)
            3 -> display_url = ProtoAdapter.STRING.decode(reader)
            4 -> start = ProtoAdapter.INT32.decode(reader)
            5 -> end = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Collects the bytes of every field that went through readUnknownField in the loop.
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return XPostUrl(
          url = url,
          expanded_url = expanded_url,
          display_url = display_url,
          start = start,
          end = end,
          unknownFields = unknownFields
        )
      }

      // Only the unread bytes are dropped; all five known fields are kept unchanged.
      override fun redact(value: XPostUrl): XPostUrl = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed version number for Java serialization of this class.
    private const val serialVersionUID: Long = 0L
  }
}
