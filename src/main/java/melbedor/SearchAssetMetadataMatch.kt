/*
 * Carries a search hit made of an optional nested AssetMetadata at tag 1 and two highlight strings
 * at tags 2 and 3, serialised through the companion ADAPTER. The adapter delegates the nested
 * message to AssetMetadata.ADAPTER for sizing, encoding, decoding and redaction, and uses the
 * string adapter for both highlights. Fields at their proto3 default, null or empty, are left out
 * of the encoding. Unrecognised tags are kept in unknownFields and written back after the known
 * fields.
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
import pellevo.Internal

import okio.ByteString

class SearchAssetMetadataMatch(
  @field:WireField(
    tag = 1,
    adapter = "melbedor.AssetMetadata#ADAPTER",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "assetMetadata",
  )
  val asset_metadata: AssetMetadata? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val highlight: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "nameHighlight",
  )
  val name_highlight: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SearchAssetMetadataMatch, Nothing>(ADAPTER, unknownFields) {
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SearchAssetMetadataMatch) return false
    // Unknown bytes are compared before the declared fields; asset_metadata is compared with its
    // own equals.
    if (unknownFields != other.unknownFields) return false
    if (asset_metadata != other.asset_metadata) return false
    if (highlight != other.highlight) return false
    if (name_highlight != other.name_highlight) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field is folded in as the running result times 37 plus its hash, with a null
      // asset_metadata contributing 0.
      result = result * 37 + (asset_metadata?.hashCode() ?: 0)
      result = result * 37 + highlight.hashCode()
      result = result * 37 + name_highlight.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // asset_metadata is listed only when present and is rendered by its own toString. Both
    // highlight strings always appear, even when empty, after going through Internal.sanitize.
    if (asset_metadata != null) result += """asset_metadata=$asset_metadata"""
    result += """highlight=${Internal.sanitize(highlight)}"""
    result += """name_highlight=${Internal.sanitize(name_highlight)}"""
    return result.joinToString(prefix = "SearchAssetMetadataMatch{", separator = ", ", postfix =
        "}")
  }

  /**
   * Always throws; build instances with the constructor or with copy instead.
   */
  @Deprecated(message = "Builders are deprecated")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * The nested asset_metadata reference is passed straight into the new instance, so the copy and
   * the original share the same AssetMetadata object unless a new one is supplied.
   */
  public fun copy(
    asset_metadata: AssetMetadata? = this.asset_metadata,
    highlight: String = this.highlight,
    name_highlight: String = this.name_highlight,
    unknownFields: ByteString = this.unknownFields,
  ): SearchAssetMetadataMatch = SearchAssetMetadataMatch(asset_metadata, highlight, name_highlight,
      unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<SearchAssetMetadataMatch> = object :
        ProtoAdapter<SearchAssetMetadataMatch>(
      FieldEncoding.LENGTH_DELIMITED, 
      SearchAssetMetadataMatch::class, 
      "type.googleapis.com/melbedor.SearchAssetMetadataMatch", 
      Syntax.PROTO_3, 
      null, 
      "asset.proto"
    ) {
      public override fun encodedSize(`value`: SearchAssetMetadataMatch): Int {
        var size = value.unknownFields.size
        // Only null is skipped, so a present AssetMetadata whose own encoding is empty is still
        // counted, costing its key and a zero length byte.
        if (value.asset_metadata != null) size += AssetMetadata.ADAPTER.encodedSizeWithTag(1,
            value.asset_metadata)
        // For highlight "ab" this adds one key byte, one length byte and two data bytes, 4 in all.
        if (value.highlight != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.highlight)
        if (value.name_highlight != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.name_highlight)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: SearchAssetMetadataMatch): Unit {
        if (value.asset_metadata != null) AssetMetadata.ADAPTER.encodeWithTag(writer, 1,
            value.asset_metadata)
        if (value.highlight != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.highlight)
        if (value.name_highlight != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.name_highlight)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: SearchAssetMetadataMatch):
          Unit {
        // The reverse writer prepends, so fields go in from the highest tag down. The final bytes
        // therefore read tag 1, tag 2, tag 3 and then the unknown fields, the same order as the
        // forward encoder.
        writer.writeBytes(value.unknownFields)
        if (value.name_highlight != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.name_highlight)
        if (value.highlight != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.highlight)
        if (value.asset_metadata != null) AssetMetadata.ADAPTER.encodeWithTag(writer, 1,
            value.asset_metadata)
      }

      public override fun decode(reader: ProtoReader): SearchAssetMetadataMatch {
        // These defaults survive for any tag absent from the input, so empty input yields null
        // metadata and two empty highlights.
        var asset_metadata: AssetMetadata? = null
        var highlight: String = ""
        var name_highlight: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A second occurrence of tag 1 replaces the earlier metadata rather than merging with
            // it.
            1 -> asset_metadata = AssetMetadata.ADAPTER.decode(reader)
            2 -> highlight = ProtoAdapter.STRING.decode(reader)
            3 -> name_highlight = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SearchAssetMetadataMatch(
          asset_metadata = asset_metadata,
          highlight = highlight,
          name_highlight = name_highlight,
          unknownFields = unknownFields
        )
      }

      // Nested metadata is redacted by its own adapter and unknown bytes are dropped, while
      // highlight and name_highlight are copied unchanged; a null asset_metadata stays null.
      public override fun redact(`value`: SearchAssetMetadataMatch): SearchAssetMetadataMatch =
          value.copy(
        asset_metadata = value.asset_metadata?.let(AssetMetadata.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
