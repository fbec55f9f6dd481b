/*
 * Holds one name/value pair of strings as a proto3 message and converts it to and from protobuf
 * bytes through the ADAPTER in its companion object. The constructor passes ADAPTER and any
 * unrecognised bytes to the Wire Message base class. As a result, equality, hashing and
 * re-encoding all carry fields the decoder did not know. Encoding writes tag 1 for name and tag 2
 * for value_ and leaves out any empty string. Decoding starts both at empty, so an empty string
 * and a missing field read back the same.
 */
package pellevo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class CustomAttribute(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val name: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    declaredName = "value",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val value_: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CustomAttribute, Nothing>(ADAPTER, unknownFields) {
  /**
   * Instances are changed only through copy(); calling this always throws AssertionError.
   */
  @Deprecated("Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CustomAttribute) return false
    // Two attributes with equal name and value_ but different unrecognised bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (value_ != other.value_) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is computed once and stored in the base class, where zero means not yet computed; a
    // message whose hash really is zero recomputes it on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + value_.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """name=${sanitize(name)}"""
    result += """value_=${sanitize(value_)}"""
    return result.joinToString(prefix = "CustomAttribute{", separator = ", ", postfix = "}")
  }

  public fun copy(
    name: String = this.name,
    value_: String = this.value_,
    unknownFields: ByteString = this.unknownFields,
  ): CustomAttribute = CustomAttribute(name, value_, unknownFields)

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CustomAttribute> = object : ProtoAdapter<CustomAttribute>(
      FieldEncoding.LENGTH_DELIMITED, 
      CustomAttribute::class, 
      "type.googleapis.com/pellevo.CustomAttribute", 
      PROTO_3, 
      null, 
      "shop.proto"
    ) {
      override fun encodedSize(`value`: CustomAttribute): Int {
        var size = value.unknownFields.size
        // This must agree byte for byte with encode: a name of "ab" adds 4 bytes (one tag byte,
        // one length byte, two data bytes), and an empty name adds nothing.
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        if (value.value_ != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.value_)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CustomAttribute) {
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        if (value.value_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value_)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run in the opposite order
      // and still produce name, then value_, then unknown bytes, as the forward encode does.
      override fun encode(writer: ReverseProtoWriter, `value`: CustomAttribute) {
        writer.writeBytes(value.unknownFields)
        if (value.value_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value_)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
      }

      override fun decode(reader: ProtoReader): CustomAttribute {
        var name: String = ""
        var value_: String = ""
        // forEachTag reads to the end of the message and returns the bytes of every tag passed to
        // readUnknownField; if a tag repeats, the last value read wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> value_ = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CustomAttribute(
          name = name,
          value_ = value_,
          unknownFields = unknownFields
        )
      }

      // Neither field is marked redacted, so redaction only drops the unknown bytes and keeps name
      // and value_.
      override fun redact(`value`: CustomAttribute): CustomAttribute = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
