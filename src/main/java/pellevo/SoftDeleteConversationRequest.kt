/*
 * Represents a request carrying one conversation_id string, encoded as proto3 field 1 through the
 * companion ADAPTER. The empty string is the default and is never written, so a message with no
 * tag 1 and one whose tag 1 holds "" decode to equal instances. Decoding reads tag 1 as a string
 * and keeps any other tags in unknownFields. Encode writes those bytes back after the id, and the
 * reverse writer writes them before it in call order.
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
import pellevo.Internal

import okio.ByteString

import kotlin.jvm.JvmField

/**
 * conversation_id is never null, and "" stands for an absent id.
 */
class SoftDeleteConversationRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "conversationId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val conversation_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SoftDeleteConversationRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Arguments left out keep this instance's values.
     */
    fun copy(conversation_id: String = this.conversation_id, unknownFields: ByteString =
            this.unknownFields): SoftDeleteConversationRequest =
            SoftDeleteConversationRequest(conversation_id, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SoftDeleteConversationRequest) return false
        // Unknown bytes count toward equality as well as the id.
        if (unknownFields != other.unknownFields) return false
        if (conversation_id != other.conversation_id) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached in the inherited hashCode slot, so a result of 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + conversation_id.hashCode()
            hashCode = result
        }
        return result
    }

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws, so instances must be built through the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The id passes through Internal.sanitize before being shown, and it is listed even when
        // empty.
        result += """conversation_id=${Internal.sanitize(conversation_id)}"""
        return result.joinToString(prefix = "SoftDeleteConversationRequest{", separator = ", ", postfix
                = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SoftDeleteConversationRequest> = object :
            ProtoAdapter<SoftDeleteConversationRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            SoftDeleteConversationRequest::class, 
            "type.googleapis.com/pellevo.SoftDeleteConversationRequest", 
            Syntax.PROTO_3, 
            null, 
            "chat.proto"
        ) {
            override fun encodedSize(`value`: SoftDeleteConversationRequest): Int {
                var size = value.unknownFields.size
                // For "abc" this adds 5 bytes: one key byte, one length byte and three UTF-8
                // bytes. An empty id adds nothing.
                if (value.conversation_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                        value.conversation_id)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: SoftDeleteConversationRequest) {
                // The id is written before the unknown fields, and its size is counted the same
                // way in encodedSize.
                if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.conversation_id)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: SoftDeleteConversationRequest) {
                // The reverse writer fills from the end, so the unknown bytes are written first in
                // order to land after field 1.
                writer.writeBytes(value.unknownFields)
                if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.conversation_id)
            }

            override fun decode(reader: ProtoReader): SoftDeleteConversationRequest {
                var conversation_id: String = ""
                // If tag 1 repeats, the last id read wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> conversation_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SoftDeleteConversationRequest(
                    conversation_id = conversation_id,
                    unknownFields = unknownFields
                )
            }

            // The conversation id is kept and only the unknown fields are removed.
            override fun redact(`value`: SoftDeleteConversationRequest): SoftDeleteConversationRequest
                    = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Serialization version for the Serializable Message base.
         */
        private const val serialVersionUID: Long = 0L
    }
}
