/*
 * Carries a request to set the visibility of one media post, identified by post_id, as a proto3
 * message, together with the companion ADAPTER that turns it into protobuf bytes and back. Fields
 * equal to their defaults, an empty post_id or MEDIA_POST_VISIBILITY_INVALID, are never written.
 * When such a field is absent on decode, it comes back as that default. The decoder keeps
 * unrecognised tags, and enum numbers that MediaPostVisibility does not define, as raw
 * unknownFields. Re-encoding a decoded request therefore writes those values out again.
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
 * The defaults for both fields are exactly the values the adapter omits, so a request built with
 * no arguments and no unknown bytes encodes to zero bytes.
 */
class SetMediaPostVisibilityRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "postId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val post_id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "pellevo.MediaPostVisibility#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val visibility: MediaPostVisibility = MediaPostVisibility.MEDIA_POST_VISIBILITY_INVALID,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SetMediaPostVisibilityRequest, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Builders are not supported")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SetMediaPostVisibilityRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (post_id != other.post_id) return false
        if (visibility != other.visibility) return false
        return true
    }

    /**
     * The hash is cached in the inherited field, and a computed value of 0 is recomputed on each
     * call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + post_id.hashCode()
            result = result * 37 + visibility.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """post_id=${sanitize(post_id)}"""
        // Unlike post_id, visibility is printed without sanitize and is shown even when it holds
        // the INVALID default.
        result += """visibility=$visibility"""
        return result.joinToString(prefix = "SetMediaPostVisibilityRequest{", separator = ", ", 
                postfix = "}")
    }

    fun copy(
        post_id: String = this.post_id,
        visibility: MediaPostVisibility = this.visibility,
        unknownFields: ByteString = this.unknownFields,
    ): SetMediaPostVisibilityRequest = SetMediaPostVisibilityRequest(post_id, visibility,
            unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SetMediaPostVisibilityRequest> = object :
                ProtoAdapter<SetMediaPostVisibilityRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            SetMediaPostVisibilityRequest::class, 
            "type.googleapis.com/pellevo.SetMediaPostVisibilityRequest", 
            Syntax.PROTO_3, 
            null, 
            "media.proto"
        ) {
            // The identity check with !== works because each enum constant is a single instance. A
            // set visibility adds one key byte for tag 2 plus the varint of the constant's number,
            // so a constant numbered 2 would add 2 bytes in total.
            override fun encodedSize(value: SetMediaPostVisibilityRequest): Int {
                var size = value.unknownFields.size
                if (value.post_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, 
                        value.post_id)
                if (value.visibility !== MediaPostVisibility.MEDIA_POST_VISIBILITY_INVALID) size +=
                        MediaPostVisibility.ADAPTER.encodedSizeWithTag(2, value.visibility)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SetMediaPostVisibilityRequest) {
                if (value.post_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.post_id)
                if (value.visibility !==
                        MediaPostVisibility.MEDIA_POST_VISIBILITY_INVALID) MediaPostVisibility.ADAPTER.encodeWithTag(writer, 2, value.visibility)
                writer.writeBytes(value.unknownFields)
            }

            // Runs in reverse field order because this writer fills from the end, so the finished
            // bytes match the forward encode: tag 1, then tag 2, then unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: SetMediaPostVisibilityRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.visibility !==
                        MediaPostVisibility.MEDIA_POST_VISIBILITY_INVALID) MediaPostVisibility.ADAPTER.encodeWithTag(writer, 2, value.visibility)
                if (value.post_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.post_id)
            }

            override fun decode(reader: ProtoReader): SetMediaPostVisibilityRequest {
                // These starting values are what the request gets when the input lacks a tag.
                var post_id: String = ""
                var visibility: MediaPostVisibility =
                    MediaPostVisibility.MEDIA_POST_VISIBILITY_INVALID
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> post_id = ProtoAdapter.STRING.decode(reader)
                        // When the number has no matching constant, visibility keeps what it
                        // already held: the INVALID default, unless an earlier tag 2 set it.
                        2 -> try {
                            visibility = MediaPostVisibility.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // Unknown enum values are kept as unknown varint fields
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SetMediaPostVisibilityRequest(
                    post_id = post_id,
                    visibility = visibility,
                    unknownFields = unknownFields
                )
            }

            // Both fields are kept as they are, and only the unknown bytes are cleared.
            override fun redact(value: SetMediaPostVisibilityRequest): SetMediaPostVisibilityRequest 
                    = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
