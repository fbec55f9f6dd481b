/*
 * Holds four string identifiers as an immutable proto3 message and converts it to and from the
 * protobuf wire format through the companion ADAPTER. Decoding stores tags 1 to 4 in the fields
 * and keeps any other tag as raw unknownFields bytes, which encoding writes back out, so
 * unrecognised data survives a round trip. Empty strings are the defaults and are never written,
 * so an absent field and an empty one decode alike. equals and hashCode include unknownFields, so
 * two messages with the same four strings can still differ.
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
import okio.ByteString

class MemoryKeyMapping(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "xUserId", schemaIndex = 0, label = WireField.Label.OMIT_IDENTITY)
    val x_user_id: String = "",
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "xConversationId", schemaIndex = 1, label = WireField.Label.OMIT_IDENTITY)
    val x_conversation_id: String = "",
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "xaiUserId", schemaIndex = 2, label = WireField.Label.OMIT_IDENTITY)
    val xai_user_id: String = "",
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "xaiConversationId", schemaIndex = 3, label = WireField.Label.OMIT_IDENTITY)
    val xai_conversation_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<MemoryKeyMapping, Nothing>(ADAPTER, unknownFields) {

    /**
     * Returns a new instance rather than mutating, since all fields are vals. Omitted arguments
     * keep the current values, unknownFields included.
     */
    fun copy(
        x_user_id: String = this.x_user_id,
        x_conversation_id: String = this.x_conversation_id,
        xai_user_id: String = this.xai_user_id,
        xai_conversation_id: String = this.xai_conversation_id,
        unknownFields: ByteString = this.unknownFields
    ): MemoryKeyMapping = MemoryKeyMapping(
        x_user_id = x_user_id,
        x_conversation_id = x_conversation_id,
        xai_user_id = xai_user_id,
        xai_conversation_id = xai_conversation_id,
        unknownFields = unknownFields
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MemoryKeyMapping) return false
        // unknownFields are compared as bytes, so messages with equal strings but different
        // unrecognised tags are unequal.
        if (unknownFields != other.unknownFields) return false
        if (x_user_id != other.x_user_id) return false
        if (x_conversation_id != other.x_conversation_id) return false
        if (xai_user_id != other.xai_user_id) return false
        if (xai_conversation_id != other.xai_conversation_id) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
        // value whose hash really is 0 is recomputed on every call. Caching holds because every
        // input is immutable.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + x_user_id.hashCode()
            result = result * 37 + x_conversation_id.hashCode()
            result = result * 37 + xai_user_id.hashCode()
            result = result * 37 + xai_conversation_id.hashCode()
            hashCode = result
        }
        return result
    }

    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
        level = DeprecationLevel.ERROR,
    )
    /**
     * Always throws; use copy to derive a changed message.
     */
    public override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    /**
     * Lists all four fields even when they are empty, passing each through sanitize before the
     * pieces are joined inside the braces.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "x_user_id=" + sanitize(x_user_id)
        result += "x_conversation_id=" + sanitize(x_conversation_id)
        result += "xai_user_id=" + sanitize(xai_user_id)
        result += "xai_conversation_id=" + sanitize(xai_conversation_id)
        return result.joinToString(prefix = "MemoryKeyMapping{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<MemoryKeyMapping> = object : ProtoAdapter<MemoryKeyMapping>(
            FieldEncoding.LENGTH_DELIMITED, 
            MemoryKeyMapping::class, 
            "type.googleapis.com/pellevo.MemoryKeyMapping", 
            Syntax.PROTO_3, 
            null, 
            "chat.proto"
        ) {
            // Must agree with what encode writes: each non-empty string adds its tag, length
            // prefix and bytes, and the raw unknownFields length is added as well. A check that
            // differs from encode would give the wrong length prefix for an enclosing message.
            override fun encodedSize(value: MemoryKeyMapping): Int {
                var size = value.unknownFields.size
                if (value.x_user_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.x_user_id)
                if (value.x_conversation_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.x_conversation_id)
                if (value.xai_user_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.xai_user_id)
                if (value.xai_conversation_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.xai_conversation_id)
                return size
            }

            // Writes the fields in tag order 1 to 4, then appends unknownFields unchanged.
            override fun encode(writer: ProtoWriter, value: MemoryKeyMapping) {
                if (value.x_user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.x_user_id)
                if (value.x_conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.x_conversation_id)
                if (value.xai_user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.xai_user_id)
                if (value.xai_conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.xai_conversation_id)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds its output from back to front, so fields go in descending
            // tag order with unknownFields first. The final bytes match the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: MemoryKeyMapping) {
                writer.writeBytes(value.unknownFields)
                if (value.xai_conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.xai_conversation_id)
                if (value.xai_user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.xai_user_id)
                if (value.x_conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.x_conversation_id)
                if (value.x_user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.x_user_id)
            }

            // Fields start at their empty defaults. If a tag appears twice, the later value
            // overwrites the earlier one.
            override fun decode(reader: ProtoReader): MemoryKeyMapping {
                var x_user_id = ""
                var x_conversation_id = ""
                var xai_user_id = ""
                var xai_conversation_id = ""
                // forEachTag loops until the message ends and returns the bytes buffered by
                // readUnknownField, and these become unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> x_user_id = ProtoAdapter.STRING.decode(reader)
                        2 -> x_conversation_id = ProtoAdapter.STRING.decode(reader)
                        3 -> xai_user_id = ProtoAdapter.STRING.decode(reader)
                        4 -> xai_conversation_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return MemoryKeyMapping(x_user_id, x_conversation_id, xai_user_id, xai_conversation_id, unknownFields)
            }

            // Only unknownFields are dropped. The four strings stay as they are because none of
            // them is marked redacted.
            override fun redact(value: MemoryKeyMapping): MemoryKeyMapping = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
