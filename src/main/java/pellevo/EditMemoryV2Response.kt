/*
 * Wraps an optional UserMemoryV2 as a proto3 message and supplies the adapter that converts it to
 * and from bytes. The adapter hands the nested field to UserMemoryV2.ADAPTER for sizing, encoding,
 * decoding and redaction. This class adds only the tag-1 framing and carries unrecognized tags
 * through as raw bytes. A null memory is never written, and a decode that finds no tag 1 yields
 * null again.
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
import kotlin.jvm.JvmField
import okio.ByteString

class EditMemoryV2Response(
    @field:WireField(
        tag = 1,
        adapter = "pellevo.UserMemoryV2#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val memory: UserMemoryV2? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<EditMemoryV2Response, Nothing>(ADAPTER, unknownFields) {
    @Deprecated("Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EditMemoryV2Response) return false
        // Retained unknown bytes count for equality, so responses wrapping equal memories can
        // still differ.
        if (unknownFields != other.unknownFields) return false
        if (memory != other.memory) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null memory adds 0 to the cached hash.
            result = result * 37 + (memory?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String = buildList {
        // Memory is left out entirely when null, so an empty response prints as
        // EditMemoryV2Response{}.
        if (memory != null) add("memory=$memory")
    }.joinToString(prefix = "EditMemoryV2Response{", separator = ", ", postfix = "}")

    fun copy(
        memory: UserMemoryV2? = this.memory,
        unknownFields: ByteString = this.unknownFields,
    ): EditMemoryV2Response = EditMemoryV2Response(memory, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EditMemoryV2Response> = object : ProtoAdapter<EditMemoryV2Response>(
            FieldEncoding.LENGTH_DELIMITED, 
            EditMemoryV2Response::class, 
            "type.googleapis.com/pellevo.EditMemoryV2Response", 
            Syntax.PROTO_3, 
            null, 
            "chat.proto"
        ) {
            override fun encodedSize(value: EditMemoryV2Response): Int {
                var size = value.unknownFields.size
                // The nested message is length-delimited. Its size counts a key byte, a length
                // varint and the byte count that UserMemoryV2.ADAPTER reports.
                if (value.memory != null) size += UserMemoryV2.ADAPTER.encodedSizeWithTag(1, value.memory)
                return size
            }

            override fun encode(writer: ProtoWriter, value: EditMemoryV2Response) {
                if (value.memory != null) UserMemoryV2.ADAPTER.encodeWithTag(writer, 1, value.memory)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: EditMemoryV2Response) {
                // Unknown bytes go in first because the reverse writer emits back to front. The
                // output then matches the forward encoder's order.
                writer.writeBytes(value.unknownFields)
                if (value.memory != null) UserMemoryV2.ADAPTER.encodeWithTag(writer, 1, value.memory)
            }

            override fun decode(reader: ProtoReader): EditMemoryV2Response {
                var memory: UserMemoryV2? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 replaces the earlier memory rather than merging into
                        // it.
                        1 -> memory = UserMemoryV2.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return EditMemoryV2Response(
                    memory = memory,
                    unknownFields = unknownFields
                )
            }

            // Unlike the request, redaction passes the nested memory through its own adapter's
            // redact before clearing unknown fields.
            override fun redact(value: EditMemoryV2Response): EditMemoryV2Response = value.copy(
                memory = value.memory?.let(UserMemoryV2.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
