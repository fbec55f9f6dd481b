/*
 * Wraps a list of AssetMetadata entries as repeated field 1 of a proto3 message, with the
 * companion ADAPTER turning it into wire bytes and back. Each element is sized, encoded, decoded
 * and redacted through AssetMetadata.ADAPTER, so this class depends on that adapter for everything
 * inside an entry. Unrecognised tags are kept as raw bytes, count toward equality and hashing, and
 * are written out again on encode. Only redact clears them.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements

import okio.ByteString

import kotlin.jvm.JvmField

/**
 * metadata for all asset versions.
 */
class ListAllAssetVersionsResponse(
    assets: List<AssetMetadata> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListAllAssetVersionsResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * No jsonName is given here, unlike singular fields, and REPEATED means each entry appears on
     * the wire as its own tag-1 record.
     */
    @field:WireField(
        tag = 1,
        adapter = "melbedor.AssetMetadata#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
    )
    /**
     * The constructor argument is passed through immutableCopyOf before being stored, and the
     * "assets" name is handed to that call alongside the list.
     */
    val assets: List<AssetMetadata> = immutableCopyOf("assets", assets)

    fun copy(assets: List<AssetMetadata> = this.assets, unknownFields: ByteString = this.unknownFields): ListAllAssetVersionsResponse = ListAllAssetVersionsResponse(assets, unknownFields)

    @Deprecated("Builders are deprecated in favor of data class-style immutable copy(), and only exist in a javaInterop build of Wire.", replaceWith = ReplaceWith("copy(...)"), level = DeprecationLevel.ERROR)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ListAllAssetVersionsResponse) return false
        if (unknownFields != other.unknownFields) return false
        // List equality is order-sensitive, so the same entries in a different order make two
        // responses unequal.
        if (assets != other.assets) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // The hash uses the same cached 37-multiplier scheme as equality's fields, unknown
            // bytes first and then the list.
            result = result * 37 + assets.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out entirely, so an empty response prints as
        // "ListAllAssetVersionsResponse{}".
        if (assets.isNotEmpty()) result += """assets=$assets"""
        return result.joinToString(prefix = "ListAllAssetVersionsResponse{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ListAllAssetVersionsResponse> = object : ProtoAdapter<ListAllAssetVersionsResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            ListAllAssetVersionsResponse::class, 
            "type.googleapis.com/melbedor.ListAllAssetVersionsResponse", 
            Syntax.PROTO_3, 
            null, 
            "asset.proto"
        ) {
            override fun encodedSize(`value`: ListAllAssetVersionsResponse): Int {
                var size = value.unknownFields.size
                // The repeated adapter sums each element's tag, length prefix and body. An empty
                // list adds nothing, leaving only the unknown-field bytes.
                size += AssetMetadata.ADAPTER.asRepeated().encodedSizeWithTag(1, value.assets)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: ListAllAssetVersionsResponse) {
                AssetMetadata.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.assets)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: ListAllAssetVersionsResponse) {
                writer.writeBytes(value.unknownFields)
                // Unknown bytes go first because the reverse writer fills from the end. This keeps
                // them after the asset records, as in the forward encode.
                AssetMetadata.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.assets)
            }

            override fun decode(reader: ProtoReader): ListAllAssetVersionsResponse {
                val assets = mutableListOf<AssetMetadata>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag-1 record appends one decoded entry, so wire order is preserved
                        // and duplicate entries are all kept.
                        1 -> assets.add(AssetMetadata.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ListAllAssetVersionsResponse(
                    assets = assets,
                    unknownFields = unknownFields
                )
            }

            // Every element is redacted through AssetMetadata.ADAPTER's own redact, and the
            // response's unknown fields are cleared as well.
            override fun redact(`value`: ListAllAssetVersionsResponse): ListAllAssetVersionsResponse = value.copy(
                assets = value.assets.redactElements(AssetMetadata.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
