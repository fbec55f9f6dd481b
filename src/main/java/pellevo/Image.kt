/*
 * Represents an image as a URL plus an optional height and width, with a protobuf adapter that
 * sizes, writes, reads and redacts it. url uses the proto3 rule of skipping an empty string, while
 * the two sizes use null to mean absent. Bytes for tags the decoder does not know are kept in
 * unknownFields and written after the known fields, so they survive re-encoding. equals, hashCode
 * and copy all include those bytes.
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

/**
 * url follows the omit-when-empty rule. height and width are nullable instead, so null means
 * absent and an explicit 0 is still encoded and decoded as 0.
 */
class Image(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val url: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 1,
    )
    val height: Int? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 2,
    )
    val width: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Image, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Builders are not available for this message")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Image) return false
        if (unknownFields != other.unknownFields) return false
        if (url != other.url) return false
        if (height != other.height) return false
        if (width != other.width) return false
        return true
    }

    /**
     * The cache uses the same 0-means-unset rule: a null size adds 0 to the hash, the same as a
     * size of 0. So an image with height 0 and one with no height hash alike but are not equal.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + url.hashCode()
            result = result * 37 + (height?.hashCode() ?: 0)
            result = result * 37 + (width?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """url=${sanitize(url)}"""
        // A null size is left out of the text entirely rather than printed as null.
        if (height != null) result += """height=$height"""
        if (width != null) result += """width=$width"""
        return result.joinToString(prefix = "Image{", separator = ", ", postfix = "}")
    }

    fun copy(
        url: String = this.url,
        height: Int? = this.height,
        width: Int? = this.width,
        unknownFields: ByteString = this.unknownFields,
    ): Image = Image(url, height, width, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Image> = object : ProtoAdapter<Image>(
            FieldEncoding.LENGTH_DELIMITED,
            Image::class,
            "type.googleapis.com/pellevo.Image",
            Syntax.PROTO_3,
            null,
            "shop.proto"
        ) {
            override fun encodedSize(value: Image): Int {
                var size = value.unknownFields.size
                if (value.url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
                // The INT32 adapter writes nothing and counts 0 bytes for a null value, so no
                // explicit check is needed here. A 0 value is still counted.
                size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.height)
                size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.width)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Image) {
                if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.height)
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.width)
                writer.writeBytes(value.unknownFields)
            }

            // The fields are written in reverse so that the final byte order matches the forward
            // encode.
            override fun encode(writer: ReverseProtoWriter, value: Image) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.width)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.height)
                if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
            }

            // A size stays null unless its tag actually appears. A repeated tag keeps the last
            // value read.
            override fun decode(reader: ProtoReader): Image {
                var url: String = ""
                var height: Int? = null
                var width: Int? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> url = ProtoAdapter.STRING.decode(reader)
                        2 -> height = ProtoAdapter.INT32.decode(reader)
                        3 -> width = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Image(
                    url = url,
                    height = height,
                    width = width,
                    unknownFields = unknownFields,
                )
            }

            // Only the unknown bytes are cleared. The URL and both sizes pass through unchanged.
            override fun redact(value: Image): Image = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
