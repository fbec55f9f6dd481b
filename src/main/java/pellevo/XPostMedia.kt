/*
 * Models one media item as an immutable proto3 message: a key, a type, a URL, an optional width,
 * height and preview URL, and a list of XPostMediaVariant entries. The companion ADAPTER does all
 * conversion. encodedSize and both encode overloads write the known fields by tag, decode rebuilds
 * an instance from a ProtoReader, and redact strips unknown bytes. Variants are nested messages
 * that go through XPostMediaVariant.ADAPTER in every direction. Bytes for tags this class does not
 * know are kept in unknownFields, written back on encode, and counted by equals and hashCode.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class XPostMedia(
    media_key: String = "",
    type: String = "",
    url: String = "",
    width: Int? = null,
    height: Int? = null,
    preview_image_url: String? = null,
    variants: List<XPostMediaVariant> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<XPostMedia, Nothing>(ADAPTER, unknownFields) {
    /**
     * Tag 1 uses OMIT_IDENTITY, so an empty string counts as unset and is never written. This is
     * why both encode overloads and encodedSize check it against "" before writing.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "mediaKey",
        schemaIndex = 0,
    )
    public val media_key: String = media_key

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    public val type: String = type

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    public val url: String = url

    /**
     * Nullable, so a zero stays distinct from absence, unlike in the string fields. width = 0 is
     * written as tag 4 plus one varint byte (2 bytes), while null writes nothing.
     */
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 3,
    )
    public val width: Int? = width

    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 4,
    )
    public val height: Int? = height

    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "previewImageUrl",
        schemaIndex = 5,
    )
    public val preview_image_url: String? = preview_image_url

    /**
     * Each element is written as its own tag-7 record, and decode appends one element per tag-7
     * record in input order.
     */
    @field:WireField(
        tag = 7,
        adapter = "pellevo.XPostMediaVariant#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 6,
    )
    public val variants: List<XPostMediaVariant> = immutableCopyOf("variants", variants)

    /**
     * Calling this always throws an AssertionError; build instances with the constructor or copy
     * instead.
     */
    @Deprecated(message = "Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Checks identity first, then unknownFields, then each field in declaration order. Two
     * messages with equal known fields but different unknown bytes are therefore not equal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is XPostMedia) return false
        if (unknownFields != other.unknownFields) return false
        if (media_key != other.media_key) return false
        if (type != other.type) return false
        if (url != other.url) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (preview_image_url != other.preview_image_url) return false
        if (variants != other.variants) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
     * message whose combined hash is 0 is recomputed on every call. Each step multiplies by 37
     * before adding the next field, and null fields add 0.
     */
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + media_key.hashCode()
            result = result * 37 + type.hashCode()
            result = result * 37 + url.hashCode()
            result = result * 37 + (width?.hashCode() ?: 0)
            result = result * 37 + (height?.hashCode() ?: 0)
            result = result * 37 + (preview_image_url?.hashCode() ?: 0)
            result = result * 37 + variants.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * String fields pass through sanitize and are always listed, even when empty. width, height
     * and preview_image_url appear only when non-null, and variants only when non-empty.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """media_key=${sanitize(media_key)}"""
        result += """type=${sanitize(type)}"""
        result += """url=${sanitize(url)}"""
        if (width != null) result += """width=$width"""
        if (height != null) result += """height=$height"""
        if (preview_image_url != null) result += """preview_image_url=${sanitize(preview_image_url)}"""
        if (variants.isNotEmpty()) result += """variants=$variants"""
        return result.joinToString(prefix = "XPostMedia{", separator = ", ", postfix = "}")
    }

    /**
     * Returns a new instance with only the given fields replaced. unknownFields is carried over
     * unless passed, so a copy re-encodes the original's unknown bytes.
     */
    public fun copy(
        media_key: String = this.media_key,
        type: String = this.type,
        url: String = this.url,
        width: Int? = this.width,
        height: Int? = this.height,
        preview_image_url: String? = this.preview_image_url,
        variants: List<XPostMediaVariant> = this.variants,
        unknownFields: ByteString = this.unknownFields,
    ): XPostMedia = XPostMedia(media_key, type, url, width, height, preview_image_url, variants, unknownFields)

    public companion object {
        // One shared codec for all instances; the constructor hands it to the Message base class.
        @JvmField
        public val ADAPTER: ProtoAdapter<XPostMedia> = object : ProtoAdapter<XPostMedia>(
            FieldEncoding.LENGTH_DELIMITED, 
            XPostMedia::class, 
            "type.googleapis.com/pellevo.XPostMedia", 
            PROTO_3, 
            null, 
            "chat.proto"
        ) {
            // Must match exactly what encode writes, because this size is used when the message is
            // nested and length-prefixed. Strings count only when non-empty, null fields add 0,
            // and unknown bytes are added as they are. Example: media_key "abc" adds 1 tag byte +
            // 1 length byte + 3 = 5 bytes, and width 300 adds 1 tag byte + 2 varint bytes = 3.
            public override fun encodedSize(value: XPostMedia): Int {
                var size = value.unknownFields.size
                if (value.media_key != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.media_key)
                if (value.type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.type)
                if (value.url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.url)
                size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.width)
                size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.height)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.preview_image_url)
                size += XPostMediaVariant.ADAPTER.asRepeated().encodedSizeWithTag(7, value.variants)
                return size
            }

            // Writes fields in ascending tag order with the unknown bytes last. Null optionals and
            // empty strings produce no output.
            public override fun encode(writer: ProtoWriter, value: XPostMedia) {
                if (value.media_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.media_key)
                if (value.type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.type)
                if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.url)
                ProtoAdapter.INT32.encodeWithTag(writer, 4, value.width)
                ProtoAdapter.INT32.encodeWithTag(writer, 5, value.height)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.preview_image_url)
                XPostMediaVariant.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.variants)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds output back to front, so fields go in descending tag order
            // with unknown bytes first. The finished bytes come out in the same order as the
            // forward encode.
            public override fun encode(writer: ReverseProtoWriter, value: XPostMedia) {
                writer.writeBytes(value.unknownFields)
                XPostMediaVariant.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.variants)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.preview_image_url)
                ProtoAdapter.INT32.encodeWithTag(writer, 5, value.height)
                ProtoAdapter.INT32.encodeWithTag(writer, 4, value.width)
                if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.url)
                if (value.type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.type)
                if (value.media_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.media_key)
            }

            // Every field starts at its unset value, so a field missing from the input decodes as
            // "" or null. If a scalar tag repeats, the last value wins, and each tag-7 record adds
            // one variant. Unrecognised tags are read into the ByteString that forEachTag returns,
            // which is stored on the new message.
            public override fun decode(reader: ProtoReader): XPostMedia {
                var media_key: String = ""
                var type: String = ""
                var url: String = ""
                var width: Int? = null
                var height: Int? = null
                var preview_image_url: String? = null
                val variants = mutableListOf<XPostMediaVariant>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> media_key = ProtoAdapter.STRING.decode(reader)
                        2 -> type = ProtoAdapter.STRING.decode(reader)
                        3 -> url = ProtoAdapter.STRING.decode(reader)
                        4 -> width = ProtoAdapter.INT32.decode(reader)
                        5 -> height = ProtoAdapter.INT32.decode(reader)
                        6 -> preview_image_url = ProtoAdapter.STRING.decode(reader)
                        7 -> variants.add(XPostMediaVariant.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return XPostMedia(
                    media_key = media_key,
                    type = type,
                    url = url,
                    width = width,
                    height = height,
                    preview_image_url = preview_image_url,
                    variants = variants,
                    unknownFields = unknownFields
                )
            }

            // Drops the unknown bytes and redacts each variant through its own adapter; the scalar
            // fields are copied unchanged.
            public override fun redact(value: XPostMedia): XPostMedia = value.copy(
                variants = value.variants.redactElements(XPostMediaVariant.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
