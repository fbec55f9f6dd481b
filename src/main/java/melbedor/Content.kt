/*
 * Models a choice between a plain text string and an AssetMetadata value, with at most one set,
 * and maps it to and from protobuf 3 bytes through the companion ADAPTER. The init check enforces
 * the one-of rule on every path that builds an instance, including copy and decode. Encoding
 * writes whichever member is non-null, and decode collects both tags and hands them to the
 * constructor. redact delegates the nested value to AssetMetadata's adapter.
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
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.sanitize

import okio.ByteString

public class Content(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    oneofName = "content",
    schemaIndex = 0,
  )
  public val text: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "melbedor.AssetMetadata#ADAPTER",
    oneofName = "content",
    schemaIndex = 1,
  )
  public val asset: AssetMetadata? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Content, Nothing>(ADAPTER, unknownFields) {
  /**
   * Throws IllegalArgumentException when text and asset are both non-null. Both null is allowed
   * and means neither case is chosen.
   */
  init {
    require(countNonNull(text, asset) <= 1) {
      "At most one of text, asset may be non-null"
    }
  }

  public fun copy(
    text: String? = this.text,
    asset: AssetMetadata? = this.asset,
    unknownFields: ByteString = this.unknownFields,
  ): Content = Content(text, asset, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Content) return false
    if (unknownFields != other.unknownFields) return false
    if (text != other.text) return false
    if (asset != other.asset) return false
    return true
  }

  /**
   * Null members hash to 0 through Kotlin's nullable hashCode, so a null text or asset adds
   * nothing beyond the multiplication by 37.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + text.hashCode()
      result = result * 37 + asset.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only members that are set are listed, so an empty Content prints as Content{}.
    if (text != null) result += """text=${sanitize(text)}"""
    if (asset != null) result += """asset=$asset"""
    return result.joinToString(prefix = "Content{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Content> = object : ProtoAdapter<Content>(
      FieldEncoding.LENGTH_DELIMITED, 
      Content::class, 
      "type.googleapis.com/melbedor.Content", 
      PROTO_3, 
      null, 
      "system_prompt.proto"
    ) {
      override fun encodedSize(`value`: Content): Int {
        var size = value.unknownFields.size
        // A null member adds 0 to the size and is skipped by encode, so only the chosen case
        // reaches the wire. Unlike asset_id in CloneAssetRequest, an empty text string here is
        // non-null and is still counted and written: 1 tag byte plus 1 length byte.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
        size += AssetMetadata.ADAPTER.encodedSizeWithTag(2, value.asset)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Content) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
        AssetMetadata.ADAPTER.encodeWithTag(writer, 2, value.asset)
        writer.writeBytes(value.unknownFields)
      }

      // Fields are written in reverse tag order because this writer prepends; the final bytes come
      // out as tag 1, then tag 2, then unknown fields.
      override fun encode(writer: ReverseProtoWriter, `value`: Content) {
        writer.writeBytes(value.unknownFields)
        AssetMetadata.ADAPTER.encodeWithTag(writer, 2, value.asset)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
      }

      override fun decode(reader: ProtoReader): Content {
        var text: String? = null
        var asset: AssetMetadata? = null
        // If the input carries both tag 1 and tag 2, both locals end up non-null and the
        // constructor's check rejects the message with IllegalArgumentException.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> text = ProtoAdapter.STRING.decode(reader)
            2 -> asset = AssetMetadata.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Content(
          text = text,
          asset = asset,
          unknownFields = unknownFields
        )
      }

      // text is kept unchanged, asset is replaced by its redacted form when present, and
      // unknownFields are cleared.
      override fun redact(`value`: Content): Content = value.copy(
        asset = value.asset?.let(AssetMetadata.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
