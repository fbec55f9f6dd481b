/*
 * Holds a single root asset id string as a proto3 message and turns it into protobuf wire bytes
 * and back through the companion ADAPTER. Instances are immutable values. equals and hashCode
 * cover both the id and any unknown fields the message carried. An empty id is treated as the
 * proto3 default, so it is never written, and decoding a message without tag 1 gives "" again.
 * Unrecognised tags are kept as raw bytes and written out again on encode, and redact is the only
 * path that drops them.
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
import com.squareup.wire.internal.sanitize

import okio.ByteString

import kotlin.jvm.JvmField

/**
 * request for ListAllAssetVersions.
 */
class ListAllAssetVersionsRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "rootAssetId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val root_asset_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListAllAssetVersionsRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Returns a new instance. Any argument left out keeps its current value, including the raw
     * unknown-field bytes.
     */
    fun copy(root_asset_id: String = this.root_asset_id, unknownFields: ByteString = this.unknownFields): ListAllAssetVersionsRequest = ListAllAssetVersionsRequest(root_asset_id, unknownFields)

    /**
     * Always throws AssertionError. Because the deprecation level is ERROR, Kotlin callers cannot
     * compile a call to it and must use copy instead.
     */
    @Deprecated("Builders are deprecated in favor of data class-style immutable copy(), and only exist in a javaInterop build of Wire.", replaceWith = ReplaceWith("copy(...)"), level = DeprecationLevel.ERROR)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ListAllAssetVersionsRequest) return false
        // Unknown fields take part in equality, so two requests with the same id but different
        // unrecognised bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (root_asset_id != other.root_asset_id) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        // The inherited hashCode field acts as a cache, with 0 meaning not yet computed, so a
        // combined hash that comes out as 0 is worked out again on every call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + root_asset_id.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The id is always listed, even when empty, which prints as
        // "ListAllAssetVersionsRequest{root_asset_id=}".
        result += """root_asset_id=${sanitize(root_asset_id)}"""
        return result.joinToString(prefix = "ListAllAssetVersionsRequest{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ListAllAssetVersionsRequest> = object : ProtoAdapter<ListAllAssetVersionsRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            ListAllAssetVersionsRequest::class, 
            "type.googleapis.com/melbedor.ListAllAssetVersionsRequest", 
            Syntax.PROTO_3, 
            null, 
            "asset.proto"
        ) {
            // Sums the size of the preserved unknown bytes and, for a non-empty id, a one-byte
            // key, a length prefix and the UTF-8 bytes. For "abc" that gives 1 + 1 + 3 = 5 bytes.
            override fun encodedSize(`value`: ListAllAssetVersionsRequest): Int {
                var size = value.unknownFields.size
                if (value.root_asset_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.root_asset_id)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: ListAllAssetVersionsRequest) {
                if (value.root_asset_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.root_asset_id)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so unknown fields are written
            // first in order to land after field 1. This gives the same byte layout as the forward
            // encode.
            override fun encode(writer: ReverseProtoWriter, `value`: ListAllAssetVersionsRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.root_asset_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.root_asset_id)
            }

            override fun decode(reader: ProtoReader): ListAllAssetVersionsRequest {
                var root_asset_id: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears more than once, each read overwrites the last, so the
                        // final occurrence wins.
                        1 -> root_asset_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ListAllAssetVersionsRequest(
                    root_asset_id = root_asset_id,
                    unknownFields = unknownFields
                )
            }

            // The redacted copy keeps the id and only clears the unknown fields.
            override fun redact(`value`: ListAllAssetVersionsRequest): ListAllAssetVersionsRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
