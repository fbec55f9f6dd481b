/*
 * Models one variant of a media item as an immutable proto3 message: an optional bit rate, a
 * content type and a URL. XPostMedia holds these in its repeated variants field and calls this
 * class's companion ADAPTER once per variant. The adapter sizes, encodes in forward and reverse
 * order, decodes and redacts instances. Unknown tags read during decode are stored in
 * unknownFields, written back on encode and compared in equals and hashCode.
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

public class XPostMediaVariant(
    bit_rate: Int? = null,
    content_type: String = "",
    url: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<XPostMediaVariant, Nothing>(ADAPTER, unknownFields) {
    /**
     * Nullable, so bit_rate = 0 is written (tag 1 plus one byte = 2 bytes) while null is skipped.
     * It is the only field here that keeps presence.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "bitRate",
        schemaIndex = 0,
    )
    public val bit_rate: Int? = bit_rate

    /**
     * With OMIT_IDENTITY an empty content_type counts as unset and is not written, so after a
     * round trip it cannot be told apart from a missing one.
     */
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "contentType",
        schemaIndex = 1,
    )
    public val content_type: String = content_type

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    public val url: String = url

    /**
     * Calling this always throws an AssertionError; create instances through the constructor or
     * copy.
     */
    @Deprecated(message = "Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Unknown bytes are compared before the known fields, so differing unknown data alone makes
     * two variants unequal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is XPostMediaVariant) return false
        if (unknownFields != other.unknownFields) return false
        if (bit_rate != other.bit_rate) return false
        if (content_type != other.content_type) return false
        if (url != other.url) return false
        return true
    }

    /**
     * Cached in the inherited hashCode field, where 0 means not computed, so a real hash of 0 is
     * recomputed on each call. A null bit_rate contributes 0.
     */
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (bit_rate?.hashCode() ?: 0)
            result = result * 37 + content_type.hashCode()
            result = result * 37 + url.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * bit_rate is listed only when non-null, while content_type and url are always listed after
     * sanitize, even when empty.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (bit_rate != null) result += """bit_rate=$bit_rate"""
        result += """content_type=${sanitize(content_type)}"""
        result += """url=${sanitize(url)}"""
        return result.joinToString(prefix = "XPostMediaVariant{", separator = ", ", postfix = "}")
    }

    public fun copy(
        bit_rate: Int? = this.bit_rate,
        content_type: String = this.content_type,
        url: String = this.url,
        unknownFields: ByteString = this.unknownFields,
    ): XPostMediaVariant = XPostMediaVariant(bit_rate, content_type, url, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<XPostMediaVariant> = object : ProtoAdapter<XPostMediaVariant>(
            FieldEncoding.LENGTH_DELIMITED, 
            XPostMediaVariant::class, 
            "type.googleapis.com/pellevo.XPostMediaVariant", 
            PROTO_3, 
            null, 
            "chat.proto"
        ) {
            // Must agree byte for byte with encode, because XPostMedia's size for each variant
            // depends on it. Example: bit_rate 1000 adds 1 tag byte + 2 varint bytes = 3, and
            // content_type "abc" adds 1 + 1 + 3 = 5, giving 8 plus any unknown bytes.
            public override fun encodedSize(value: XPostMediaVariant): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.bit_rate)
                if (value.content_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.content_type)
                if (value.url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.url)
                return size
            }

            // Writes fields in ascending tag order with unknown bytes last, matching encodedSize;
            // null and empty fields write nothing.
            public override fun encode(writer: ProtoWriter, value: XPostMediaVariant) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.bit_rate)
                if (value.content_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content_type)
                if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.url)
                writer.writeBytes(value.unknownFields)
            }

            // Written back to front in descending tag order, with unknown bytes first, so the
            // finished bytes match the forward encode.
            public override fun encode(writer: ReverseProtoWriter, value: XPostMediaVariant) {
                writer.writeBytes(value.unknownFields)
                if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.url)
                if (value.content_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content_type)
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.bit_rate)
            }

            // Missing fields decode to null or "", and a repeated tag keeps its last value.
            // Unknown tags are collected by forEachTag into unknownFields.
            public override fun decode(reader: ProtoReader): XPostMediaVariant {
                var bit_rate: Int? = null
                var content_type: String = ""
                var url: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> bit_rate = ProtoAdapter.INT32.decode(reader)
                        2 -> content_type = ProtoAdapter.STRING.decode(reader)
                        3 -> url = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return XPostMediaVariant(
                    bit_rate = bit_rate,
                    content_type = content_type,
                    url = url,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are cleared, and bit_rate, content_type and url are kept.
            // XPostMedia.redact applies this to each of its variants.
            public override fun redact(value: XPostMediaVariant): XPostMediaVariant = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
