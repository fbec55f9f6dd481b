/*
 * Holds a protobuf message with a single locale string under field tag 1, plus a companion Wire
 * adapter that sizes, encodes, decodes and redacts it. The empty string is the field's default and
 * is never written, so a decoded message with no tag-1 field gets an empty locale. Unrecognised
 * fields are kept as raw bytes, which both encoders write back and which count in equality and
 * hashing.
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

public class GetModelsRequest(
  locale: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetModelsRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  /**
   * OMIT_IDENTITY means an empty locale is treated as unset and left out on the wire.
   */
  public val locale: String = locale

  public fun copy(locale: String = this.locale, unknownFields: ByteString = this.unknownFields):
      GetModelsRequest = GetModelsRequest(locale, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetModelsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (locale != other.locale) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited field, with 0 meaning not computed: u * 37 +
    // locale.hashCode().
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + locale.hashCode()
      hashCode = result
    }
    return result
  }

  @Deprecated(
      message = "Builders are deprecated and only available in a javaInterop build;",
      replaceWith = ReplaceWith("newBuilder"),
  )
  public override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The locale is printed even when empty, so a default request prints as
    // GetModelsRequest{locale=}.
    result += """locale=${sanitize(locale)}"""
    return result.joinToString(prefix = "GetModelsRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetModelsRequest> = object : ProtoAdapter<GetModelsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetModelsRequest::class, 
      "type.googleapis.com/pellevo.GetModelsRequest", 
      PROTO_3, 
      null, 
      "models.proto"
    ) {
      public override fun encodedSize(`value`: GetModelsRequest): Int {
        var size = value.unknownFields.size
        // An empty locale adds no bytes; "en" adds 1 tag byte, 1 length byte and 2 content bytes,
        // which is 4.
        if (value.locale != "") size += STRING.encodedSizeWithTag(1, value.locale)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetModelsRequest) {
        if (value.locale != "") STRING.encodeWithTag(writer, 1, value.locale)
        writer.writeBytes(value.unknownFields)
      }

      // Writing the unknown bytes first on the reverse writer places them after the locale in the
      // output.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetModelsRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.locale != "") STRING.encodeWithTag(writer, 1, value.locale)
      }

      public override fun decode(reader: ProtoReader): GetModelsRequest {
        // This starts at the default, so a missing field decodes as "". If tag 1 appears more than
        // once, the last value wins.
        var locale: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> locale = STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetModelsRequest(
          locale = locale,
          unknownFields = unknownFields
        )
      }

      // The locale is kept and only the unknown bytes are dropped.
      public override fun redact(`value`: GetModelsRequest): GetModelsRequest = value.copy(unknownFields
          = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
