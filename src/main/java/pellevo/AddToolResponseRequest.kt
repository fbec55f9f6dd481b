/*
 * Holds a request made of a response id and a free-form structured map, and turns it into protobuf
 * bytes and back through the companion ADAPTER. The adapter's size, encode and decode methods
 * share one rule: an empty string or a null map is left off the wire. Bytes for tags the decoder
 * does not recognise are kept in unknownFields and written back out on encode, so they survive a
 * decode-then-encode round trip. Both copy and redact build new instances through the constructor.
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
import com.squareup.wire.internal.immutableCopyOfStruct
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

class AddToolResponseRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
        jsonName = "responseId",
        label = WireField.Label.OMIT_IDENTITY
    )
    val response_id: String = "",
    tool_response: Map<String, *>? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<AddToolResponseRequest, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRUCT_MAP",
        schemaIndex = 1,
        jsonName = "toolResponse",
        label = WireField.Label.OMIT_IDENTITY
    )
    /**
     * The stored map is the result of immutableCopyOfStruct, not the constructor argument itself.
     * The constructor, copy and decode all reach the stored map through this line.
     */
    val tool_response: Map<String, *>? = immutableCopyOfStruct("tool_response", tool_response)

    @Deprecated("Builders are not available for this message")
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AddToolResponseRequest) return false
        // Unknown field bytes count toward equality. Two requests with the same id and map but
        // different unrecognised tags are therefore not equal.
        if (unknownFields != other.unknownFields) return false
        if (response_id != other.response_id) return false
        if (tool_response != other.tool_response) return false
        return true
    }

    public override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A
        // hash that works out to 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + response_id.hashCode()
            result = result * 37 + (tool_response?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """response_id=${sanitize(response_id)}"""
        if (tool_response != null) result += """tool_response=$tool_response"""
        return result.joinToString(prefix = "AddToolResponseRequest{", separator = ", ", postfix = "}")
    }

    public fun copy(
        response_id: String = this.response_id,
        tool_response: Map<String, *>? = this.tool_response,
        unknownFields: ByteString = this.unknownFields
    ): AddToolResponseRequest = AddToolResponseRequest(response_id, tool_response, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<AddToolResponseRequest> = object : ProtoAdapter<AddToolResponseRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            AddToolResponseRequest::class, 
            "type.googleapis.com/pellevo.AddToolResponseRequest", 
            Syntax.PROTO_3, 
            null, 
            "chat.proto"
        ) {
            public override fun encodedSize(`value`: AddToolResponseRequest): Int {
                var size = value.unknownFields.size
                // This must skip exactly what encode skips. For response_id "abc" it adds 5: one
                // key byte for tag 1, one length byte and three UTF-8 bytes.
                if (value.response_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.response_id)
                if (value.tool_response != null) size += ProtoAdapter.STRUCT_MAP.encodedSizeWithTag(2, value.tool_response)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: AddToolResponseRequest): Unit {
                if (value.response_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.response_id)
                if (value.tool_response != null) ProtoAdapter.STRUCT_MAP.encodeWithTag(writer, 2, value.tool_response)
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, `value`: AddToolResponseRequest): Unit {
                // The reverse writer fills from the end, so fields are written last to first. The
                // result has the same layout as the forward encode: tags in order, then unknown
                // fields.
                writer.writeBytes(value.unknownFields)
                if (value.tool_response != null) ProtoAdapter.STRUCT_MAP.encodeWithTag(writer, 2, value.tool_response)
                if (value.response_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.response_id)
            }

            public override fun decode(reader: ProtoReader): AddToolResponseRequest {
                var response_id: String = ""
                var tool_response: Map<String, *>? = null
                // forEachTag runs the block once per tag and returns the bytes of tags passed to
                // readUnknownField. A repeated tag overwrites the earlier value, and absent tags
                // keep the defaults above.
                val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                    1 -> response_id = ProtoAdapter.STRING.decode(reader)
                    2 -> tool_response = ProtoAdapter.STRUCT_MAP.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
                }
                return AddToolResponseRequest(
                    response_id = response_id,
                    tool_response = tool_response,
                    unknownFields = unknownFields
                )
            }

            // The map goes through the struct redactor and unknown bytes are dropped. response_id
            // is kept unchanged.
            public override fun redact(`value`: AddToolResponseRequest): AddToolResponseRequest = value.copy(
                tool_response = value.tool_response?.let { ProtoAdapter.STRUCT_MAP.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
