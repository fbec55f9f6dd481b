/*
 * Carries two proto3 strings, a conversation id and a leaf response id, as an immutable request
 * message with a Wire adapter for the binary format. Callers create it with the constructor or
 * copy, and the companion ADAPTER sizes, encodes and decodes it. The adapter omits either string
 * when it is empty, so an empty field and a missing one decode alike. On decode, tags other than 1
 * and 2 are collected into unknownFields and appended again on encode. equals and hashCode compare
 * both strings plus unknownFields, and the hash is computed once and then cached.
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

class GenerateTitleRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "conversationId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    public val conversation_id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "leafResponseId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    public val leaf_response_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GenerateTitleRequest, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )
    /**
     * Always throws AssertionError; derive changed instances through copy.
     */
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Each omitted argument keeps the current value, so copy(leaf_response_id = x) changes only
     * that field and keeps conversation_id and unknownFields.
     */
    public fun copy(
        conversation_id: String = this.conversation_id,
        leaf_response_id: String = this.leaf_response_id,
        unknownFields: ByteString = this.unknownFields
    ): GenerateTitleRequest = GenerateTitleRequest(conversation_id, leaf_response_id, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GenerateTitleRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (conversation_id != other.conversation_id) return false
        if (leaf_response_id != other.leaf_response_id) return false
        return true
    }

    /**
     * Combines as (h0 * 37 + h1) * 37 + h2, where h0, h1 and h2 are the hashes of unknownFields,
     * conversation_id and leaf_response_id; the result is cached in super.hashCode unless it is 0,
     * in which case it is recomputed on each call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + conversation_id.hashCode()
            result = result * 37 + leaf_response_id.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Both strings pass through sanitize before being joined, and unknownFields is left out of
        // the text.
        result += """conversation_id=${sanitize(conversation_id)}"""
        result += """leaf_response_id=${sanitize(leaf_response_id)}"""
        return result.joinToString(prefix = "GenerateTitleRequest{", separator = ", ", postfix =
                "}")
    }

    public companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GenerateTitleRequest> = object :
            ProtoAdapter<GenerateTitleRequest>(
                FieldEncoding.LENGTH_DELIMITED,
                GenerateTitleRequest::class,
                "type.googleapis.com/pellevo.GenerateTitleRequest",
                Syntax.PROTO_3,
                null,
                "chat.proto"
            ) {
            override fun encodedSize(`value`: GenerateTitleRequest): Int {
                var size = value.unknownFields.size
                // Example: a conversation_id of "abc" adds 1 key byte, 1 length byte and 3 data
                // bytes, 5 in all, while an empty string adds 0, consistent with encode skipping
                // it.
                if (value.conversation_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                        value.conversation_id)
                if (value.leaf_response_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
                        value.leaf_response_id)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: GenerateTitleRequest) {
                if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.conversation_id)
                if (value.leaf_response_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                        value.leaf_response_id)
                writer.writeBytes(value.unknownFields)
            }

            // Fields go in descending tag order, 2 then 1, because the reverse writer prepends, so
            // the finished bytes read tag 1, tag 2 and then unknown fields, the same as the
            // forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: GenerateTitleRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.leaf_response_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                        value.leaf_response_id)
                if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.conversation_id)
            }

            override fun decode(reader: ProtoReader): GenerateTitleRequest {
                var conversation_id: String = ""
                var leaf_response_id: String = ""
                // A repeated tag overwrites the earlier value, so the last occurrence wins;
                // forEachTag returns the bytes of every tag passed to readUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> conversation_id = ProtoAdapter.STRING.decode(reader)
                        2 -> leaf_response_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GenerateTitleRequest(
                    conversation_id = conversation_id,
                    leaf_response_id = leaf_response_id,
                    unknownFields = unknownFields
                )
            }

            // Redaction only drops unknownFields; both string fields are carried over unchanged.
            override fun redact(`value`: GenerateTitleRequest): GenerateTitleRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
