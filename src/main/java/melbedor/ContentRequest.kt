/*
 * Carries a request whose content is either literal text or an asset_id reference, never both, and
 * converts it to and from protobuf 3 bytes through the companion ADAPTER. Both members are
 * strings, so on the wire only the tag number tells the two cases apart. The init check guards
 * every construction path, including copy and decode. Unknown tags are kept in unknownFields so
 * re-encoding preserves them, and equality and hashing cover both members plus unknownFields.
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

/**
 * asset_id uses the JSON name assetId; in the binary form it is tag 2.
 */
public class ContentRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    oneofName = "content",
    schemaIndex = 0,
  )
  public val text: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    oneofName = "content",
    jsonName = "assetId",
    schemaIndex = 1,
  )
  public val asset_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ContentRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Fails with IllegalArgumentException when text and asset_id are both set. For example,
   * copy(asset_id = "x") on an instance holding text throws, so pass text = null in the same call.
   */
  init {
    require(countNonNull(text, asset_id) <= 1) {
      "At most one of text, asset_id may be non-null"
    }
  }

  public fun copy(
    text: String? = this.text,
    asset_id: String? = this.asset_id,
    unknownFields: ByteString = this.unknownFields,
  ): ContentRequest = ContentRequest(text, asset_id, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ContentRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (text != other.text) return false
    if (asset_id != other.asset_id) return false
    return true
  }

  /**
   * The hash is computed once and stored in the base class. With both members null, the result is
   * unknownFields.hashCode() times 37 squared, that is times 1369, because each null member
   * contributes 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + text.hashCode()
      result = result * 37 + asset_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (text != null) result += """text=${sanitize(text)}"""
    // Each string member goes through sanitize before it is embedded in the output, and absent
    // members are left out entirely.
    if (asset_id != null) result += """asset_id=${sanitize(asset_id)}"""
    return result.joinToString(prefix = "ContentRequest{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
  )
  /**
   * This always throws AssertionError, so copy is the only way to build a modified instance.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ContentRequest> = object :
        ProtoAdapter<ContentRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ContentRequest::class, 
      "type.googleapis.com/melbedor.ContentRequest", 
      PROTO_3, 
      null, 
      "system_prompt.proto"
    ) {
      override fun encodedSize(`value`: ContentRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
        // Null members cost 0 bytes. text = "hi" gives 1 tag byte, 1 length byte and 2 data bytes,
        // so 4 plus the size of the unknown fields.
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.asset_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ContentRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.asset_id)
        writer.writeBytes(value.unknownFields)
      }

      // Tag 2 is written before tag 1 because the reverse writer prepends, so the output order
      // matches the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: ContentRequest) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.asset_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
      }

      override fun decode(reader: ProtoReader): ContentRequest {
        var text: String? = null
        var asset_id: String? = null
        // Each tag assignment overwrites the previous one, so a repeated tag keeps its last value.
        // Input with both tags makes the constructor's check throw.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> text = ProtoAdapter.STRING.decode(reader)
            2 -> asset_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ContentRequest(
          text = text,
          asset_id = asset_id,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are dropped; text and asset_id pass through unchanged.
      override fun redact(`value`: ContentRequest): ContentRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
