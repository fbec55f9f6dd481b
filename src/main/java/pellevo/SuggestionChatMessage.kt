/*
 * Carries one role and content pair from suggestions.proto and converts it to and from protobuf
 * bytes with the companion ADAPTER. A caller gets the body length from encodedSize before writing
 * with either encode method; decode walks the tags and rebuilds an instance. Tags that decode does
 * not recognise are kept in unknownFields and written again on encode. That is also why equals,
 * hashCode and copy include them, while toString prints only role and content.
 */
package pellevo

import app.init.HashCombiner
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import format.FieldFormatter
import java.util.ArrayList
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Minimal `{role, content}` chat message, declared in `suggestions.proto`.
 */
public class SuggestionChatMessage(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    public val role: String = "",
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    public val content: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SuggestionChatMessage, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError; use copy to change a field.
     */
    @Deprecated(message = "Builders are not supported")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Unknown bytes take part in the comparison, so equal role and content alone are not enough
     * when one side was decoded with extra tags.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SuggestionChatMessage) return false
        if (unknownFields != other.unknownFields) return false
        if (role != other.role) return false
        if (content != other.content) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached in the hashCode field inherited from Message.
        var result = super.hashCode
        // 0 serves as the "not yet computed" marker, so a hash that is truly zero is recomputed on
        // every call.
        if (result == 0) {
            result = HashCombiner.combine(unknownFields.hashCode() * 37, 37, role) + content.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * unknownFields does not appear in this text, so instances that are not equal can still print
     * the same.
     */
    override fun toString(): String {
        val result = ArrayList<String>()
        FieldFormatter.addField("role=", sanitize(role), result)
        FieldFormatter.addField("content=", sanitize(content), result)
        return result.joinToString(", ", "SuggestionChatMessage{", "}")
    }

    /**
     * Omitted arguments fall back to this instance's values, including its unknown bytes.
     */
    public fun copy(
        role: String = this.role,
        content: String = this.content,
        unknownFields: ByteString = this.unknownFields,
    ): SuggestionChatMessage = SuggestionChatMessage(role, content, unknownFields)

    public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<SuggestionChatMessage> =
                object : ProtoAdapter<SuggestionChatMessage>(
                    FieldEncoding.LENGTH_DELIMITED,
                    SuggestionChatMessage::class,
                    "type.googleapis.com/pellevo.SuggestionChatMessage",
                    Syntax.PROTO_3,
                    null,
                    "suggestions.proto"
                ) {
                    // Returns the body length in bytes with no outer prefix, counting only the
                    // non-empty strings and the unknown bytes. For role "user" and content
                    // "hello", that is (1 + 1 + 4) + (1 + 1 + 5) = 13, plus the unknown bytes.
                    override fun encodedSize(`value`: SuggestionChatMessage): Int {
                        var size = value.unknownFields.size
                        if (value.role != "") {
                            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.role)
                        }
                        if (value.content != "") {
                            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.content)
                        }
                        return size
                    }

                    // Writes fields in tag order and leaves out empty strings. The unknown bytes
                    // follow so they are not lost when a message is decoded and sent on.
                    override fun encode(writer: ProtoWriter, `value`: SuggestionChatMessage) {
                        if (value.role != "") {
                            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.role)
                        }
                        if (value.content != "") {
                            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content)
                        }
                        writer.writeBytes(value.unknownFields)
                    }

                    // The reverse writer builds its output from the end, so this order is the
                    // mirror of the forward encode. The result reads role, content, then the
                    // unknown bytes.
                    override fun encode(writer: ReverseProtoWriter, `value`: SuggestionChatMessage) {
                        writer.writeBytes(value.unknownFields)
                        if (value.content != "") {
                            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content)
                        }
                        if (value.role != "") {
                            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.role)
                        }
                    }

                    // An absent field keeps its "" default, and a tag seen twice keeps the last
                    // value read.
                    override fun decode(reader: ProtoReader): SuggestionChatMessage {
                        var role: String = ""
                        var content: String = ""
                        val token = reader.beginMessage()
                        while (true) {
                            val tag = reader.nextTag()
                            // nextTag gives -1 when this message's bytes are exhausted.
                            if (tag == -1) break
                            when (tag) {
                                1 -> role = ProtoAdapter.STRING.decode(reader)
                                2 -> content = ProtoAdapter.STRING.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        // Needs the token from beginMessage; calling it after the loop both closes
                        // the message and collects the skipped fields.
                        val unknownFields = reader.endMessageAndGetUnknownFields(token)
                        return SuggestionChatMessage(
                            role = role,
                            content = content,
                            unknownFields = unknownFields
                        )
                    }

                    // Neither field is marked redacted, so role and content survive and only the
                    // unknown bytes are dropped.
                    override fun redact(`value`: SuggestionChatMessage): SuggestionChatMessage = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }

    }
}
