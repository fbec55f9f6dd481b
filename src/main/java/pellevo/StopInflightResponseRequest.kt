/*
 * Holds one response_id string as a proto3 message, with the companion ADAPTER turning it into
 * protobuf bytes and back. decode loops over tags until the end of the message, stores tag 1 in a
 * local and keeps every other tag as unknownFields for the constructor. encodedSize, both encode
 * methods and decode must agree on the rule that an empty id is never written. Instances are
 * immutable, so copy is the way to change a field, and unknownFields ride along unless they are
 * replaced.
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

public class StopInflightResponseRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
        jsonName = "responseId",
        label = WireField.Label.OMIT_IDENTITY,
    )
    public val response_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<StopInflightResponseRequest, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Any call throws AssertionError, and the method is hidden from Kotlin, so callers use the
     * constructor or copy instead.
     */
    public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is StopInflightResponseRequest) return false
        // Preserved unknown bytes are compared as well as the id.
        if (unknownFields != other.unknownFields) return false
        if (response_id != other.response_id) return false
        return true
    }

    public override fun hashCode(): Int {
        // The cached value lives in the base class, and 0 marks it as not yet computed, so a real
        // hash of 0 is recalculated each time.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Example: if unknownFields hashed to 3 and response_id to 5, the result is 3 * 37 + 5
            // = 116.
            result = result * 37 + response_id.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty id still appears here as response_id= with nothing after it.
        result += """response_id=${sanitize(response_id)}"""
        return result.joinToString(prefix = "StopInflightResponseRequest{", separator = ", ", postfix = "}")
    }

    public fun copy(
        response_id: String = this.response_id,
        unknownFields: ByteString = this.unknownFields,
    ): StopInflightResponseRequest = StopInflightResponseRequest(response_id, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<StopInflightResponseRequest> = object :
            ProtoAdapter<StopInflightResponseRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            StopInflightResponseRequest::class, 
            "type.googleapis.com/pellevo.StopInflightResponseRequest", 
            Syntax.PROTO_3, 
            null, 
            "chat.proto"
        ) {
            public override fun encodedSize(value: StopInflightResponseRequest): Int {
                var size = value.unknownFields.size
                // A 2-character id costs 1 key byte, 1 length byte and 2 data bytes, which is 4,
                // on top of the unknown bytes.
                if (value.response_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.response_id)
                return size
            }

            public override fun encode(writer: ProtoWriter, value: StopInflightResponseRequest) {
                if (value.response_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.response_id)
                writer.writeBytes(value.unknownFields)
            }

            // Fields go in reverse order because this writer prepends, so the finished bytes read
            // tag 1 first and then the unknown bytes.
            public override fun encode(writer: ReverseProtoWriter, value: StopInflightResponseRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.response_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.response_id)
            }

            public override fun decode(reader: ProtoReader): StopInflightResponseRequest {
                var response_id: String = ""
                val beginMessage = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    // -1 signals that no tags remain in this message.
                    if (tag == -1) break
                    when (tag) {
                        // A repeated tag 1 overwrites the earlier value.
                        1 -> response_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Returns the bytes of all tags handled by readUnknownField above.
                val unknownFields = reader.endMessageAndGetUnknownFields(beginMessage)
                return StopInflightResponseRequest(
                    response_id = response_id,
                    unknownFields = unknownFields
                )
            }

            // Keeps response_id as is and clears only the unknown bytes.
            public override fun redact(value: StopInflightResponseRequest): StopInflightResponseRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
