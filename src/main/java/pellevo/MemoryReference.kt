/*
 * Wraps a conversation id and a summary string as an immutable proto3 message, and its companion
 * ADAPTER converts it to and from protobuf bytes. Decoding fills tags 1 and 2 and keeps other tags
 * as raw unknownFields, which encoding writes back, so unrecognised data survives a round trip.
 * Empty strings are the defaults and are skipped when writing, so an absent field and an empty one
 * decode to the same value.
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

class MemoryReference(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "conversationId", schemaIndex = 0, label = WireField.Label.OMIT_IDENTITY)
    val conversation_id: String = "",
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 1, label = WireField.Label.OMIT_IDENTITY)
    val summary: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<MemoryReference, Nothing>(ADAPTER, unknownFields) {

    /**
     * Derives a changed instance. Arguments that are not given, unknownFields included, carry over
     * from this one.
     */
    fun copy(
        conversation_id: String = this.conversation_id,
        summary: String = this.summary,
        unknownFields: ByteString = this.unknownFields
    ): MemoryReference = MemoryReference(
        conversation_id = conversation_id,
        summary = summary,
        unknownFields = unknownFields
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MemoryReference) return false
        // Unknown bytes take part in equality, so two references with equal strings differ if one
        // of them carries extra unrecognised tags.
        if (unknownFields != other.unknownFields) return false
        if (conversation_id != other.conversation_id) return false
        if (summary != other.summary) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet set. The
        // result is (hash(unknownFields) * 37 + hash(conversation_id)) * 37 + hash(summary).
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + conversation_id.hashCode()
            result = result * 37 + summary.hashCode()
            hashCode = result
        }
        return result
    }

    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
        level = DeprecationLevel.ERROR,
    )
    /**
     * Always throws an AssertionError; use copy instead.
     */
    public override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    /**
     * Both fields are always listed, each passed through sanitize.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "conversation_id=" + sanitize(conversation_id)
        result += "summary=" + sanitize(summary)
        return result.joinToString(prefix = "MemoryReference{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<MemoryReference> = object : ProtoAdapter<MemoryReference>(
            FieldEncoding.LENGTH_DELIMITED, 
            MemoryReference::class, 
            "type.googleapis.com/pellevo.MemoryReference", 
            Syntax.PROTO_3, 
            null, 
            "chat.proto"
        ) {
            // Sums the tagged size of each non-empty string and the unknownFields length, and must
            // agree with encode. For example, a 5-character ASCII summary costs 1 tag byte, 1
            // length byte and 5 content bytes, 7 in all.
            override fun encodedSize(value: MemoryReference): Int {
                var size = value.unknownFields.size
                if (value.conversation_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.conversation_id)
                if (value.summary != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.summary)
                return size
            }

            // Writes tag 1 before tag 2, then the unknown bytes unchanged.
            override fun encode(writer: ProtoWriter, value: MemoryReference) {
                if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id)
                if (value.summary != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.summary)
                writer.writeBytes(value.unknownFields)
            }

            // Mirrors the forward encode because the reverse writer prepends, so the resulting
            // byte order is the same.
            override fun encode(writer: ReverseProtoWriter, value: MemoryReference) {
                writer.writeBytes(value.unknownFields)
                if (value.summary != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.summary)
                if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id)
            }

            // Missing tags leave the empty defaults, and a repeated tag keeps the last value read.
            override fun decode(reader: ProtoReader): MemoryReference {
                var conversation_id = ""
                var summary = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> conversation_id = ProtoAdapter.STRING.decode(reader)
                        2 -> summary = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return MemoryReference(conversation_id, summary, unknownFields)
            }

            // Clears only unknownFields; conversation_id and summary are kept.
            override fun redact(value: MemoryReference): MemoryReference = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
