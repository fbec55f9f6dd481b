/*
 * Holds two proto3 strings, conversation_id under tag 1 and response_id under tag 2, keeps
 * unrecognised wire bytes in unknownFields, and serializes through its ADAPTER. A field is written
 * only when it is not empty, so a default instance encodes to just its unknown bytes, which is
 * zero bytes when there are none. Decoding starts both fields empty and overwrites them as tags
 * arrive, so a missing tag yields the empty string. ChatClient's ChooseSBSResponse sends this
 * message and gets Unit back.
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

class ChooseSbsResponseRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "conversationId",
        schemaIndex = 0,
    )
    val conversation_id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "responseId",
        schemaIndex = 1,
    )
    val response_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ChooseSbsResponseRequest, Nothing>(ADAPTER, unknownFields) {
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ChooseSbsResponseRequest) return false
        // Unknown fields are compared as well, so messages with the same ids but different extra
        // bytes are unequal.
        if (unknownFields != other.unknownFields) return false
        if (conversation_id != other.conversation_id) return false
        if (response_id != other.response_id) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // The hash folds in unknownFields, then conversation_id, then response_id, multiplying
            // by 37 at each step. These are the same three values equals compares, so equal
            // messages hash alike.
            result = result * 37 + conversation_id.hashCode()
            result = result * 37 + response_id.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // sanitize escapes characters such as commas and braces, so the joined text stays
        // unambiguous.
        result += """conversation_id=${sanitize(conversation_id)}"""
        result += """response_id=${sanitize(response_id)}"""
        return result.joinToString(prefix = "ChooseSbsResponseRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        conversation_id: String = this.conversation_id,
        response_id: String = this.response_id,
        unknownFields: ByteString = this.unknownFields,
    ): ChooseSbsResponseRequest = ChooseSbsResponseRequest(conversation_id, response_id, unknownFields)

    @Deprecated(message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin", level = DeprecationLevel.ERROR)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ChooseSbsResponseRequest> = object : ProtoAdapter<ChooseSbsResponseRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            ChooseSbsResponseRequest::class, 
            "type.googleapis.com/pellevo.ChooseSbsResponseRequest", 
            Syntax.PROTO_3, 
            null, 
            "chat.proto"
        ) {
            override fun encodedSize(value: ChooseSbsResponseRequest): Int {
                var size = value.unknownFields.size
                if (value.conversation_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.conversation_id)
                // For example, conversation_id "c1" and response_id "r9" each cost 1 tag byte, 1
                // length byte and 2 content bytes. With no unknown fields, the total is 8.
                if (value.response_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.response_id)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ChooseSbsResponseRequest) {
                if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id)
                if (value.response_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.response_id)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends, so this writes unknown bytes, then tag 2, then tag 1.
            // The finished bytes match the forward encode, with tag 1 first.
            override fun encode(writer: ReverseProtoWriter, value: ChooseSbsResponseRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.response_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.response_id)
                if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id)
            }

            override fun decode(reader: ProtoReader): ChooseSbsResponseRequest {
                var conversation_id: String = ""
                var response_id: String = ""
                // A repeated tag overwrites the earlier value, and any other tag is kept as raw
                // bytes in the returned unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> conversation_id = ProtoAdapter.STRING.decode(reader)
                        2 -> response_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ChooseSbsResponseRequest(
                    conversation_id = conversation_id,
                    response_id = response_id,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields is cleared; both ids stay, because neither field is marked for
            // redaction.
            override fun redact(value: ChooseSbsResponseRequest): ChooseSbsResponseRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
