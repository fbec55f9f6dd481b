/*
 * Carries two descriptive strings for a follow-up suggestion, a message type and a follow-up type,
 * as an immutable proto3 message that also keeps unrecognised bytes. The companion ADAPTER writes
 * and reads the two strings as tags 1 and 2. It leaves out any string that is empty, so an
 * all-default value encodes to nothing but its unknown bytes. equals, hashCode and copy take in
 * both strings and unknownFields.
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

/**
 * Both strings use OMIT_IDENTITY: an empty string is not written, and a missing tag decodes to the
 * empty string.
 */
class FollowUpSuggestionProperties(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "messageType",
        schemaIndex = 0,
    )
    val message_type: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "followUpType",
        schemaIndex = 1,
    )
    val follow_up_type: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<FollowUpSuggestionProperties, Nothing>(ADAPTER, unknownFields) {
    /**
     * Returns a changed copy; fields that are not passed keep their current value, including the
     * unrecognised bytes.
     */
    fun copy(
        message_type: String = this.message_type,
        follow_up_type: String = this.follow_up_type,
        unknownFields: ByteString = this.unknownFields,
    ): FollowUpSuggestionProperties =
        FollowUpSuggestionProperties(message_type, follow_up_type, unknownFields)

    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
        level = DeprecationLevel.ERROR,
    )
    /**
     * Always throws; the ERROR-level deprecation blocks Kotlin calls at compile time, so copy is
     * used instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FollowUpSuggestionProperties) return false
        if (unknownFields != other.unknownFields) return false
        if (message_type != other.message_type) return false
        if (follow_up_type != other.follow_up_type) return false
        return true
    }

    override fun hashCode(): Int {
        // The value cached by the base Message is reused unless it is 0, which means not yet
        // computed.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each addition is preceded by a multiply by 37, so swapping the two strings gives a
            // different hash.
            result = result * 37 + message_type.hashCode()
            result = result * 37 + follow_up_type.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Both strings are always listed, even when empty, after going through sanitize.
        result += """message_type=${sanitize(message_type)}"""
        result += """follow_up_type=${sanitize(follow_up_type)}"""
        return result.joinToString(prefix = "FollowUpSuggestionProperties{", separator = ", ", postfix = "}")
    }

    companion object {
        /**
         * Fixed version number for Java serialization of this class.
         */
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<FollowUpSuggestionProperties> = object : ProtoAdapter<FollowUpSuggestionProperties>(
            FieldEncoding.LENGTH_DELIMITED,
            FollowUpSuggestionProperties::class,
            "type.googleapis.com/pellevo.FollowUpSuggestionProperties",
            Syntax.PROTO_3,
            null,
            "chat.proto"
        ) {
            // Must match encode exactly. Example: message_type "abc" and an empty follow_up_type
            // give 1 key byte + 1 length byte + 3 data bytes = 5, plus unknownFields.size.
            override fun encodedSize(`value`: FollowUpSuggestionProperties): Int {
                var size = value.unknownFields.size
                if (value.message_type != "") size +=
                    ProtoAdapter.STRING.encodedSizeWithTag(1, value.message_type)
                if (value.follow_up_type != "") size +=
                    ProtoAdapter.STRING.encodedSizeWithTag(2, value.follow_up_type)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: FollowUpSuggestionProperties) {
                if (value.message_type != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.message_type)
                if (value.follow_up_type != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.follow_up_type)
                // Unrecognised bytes follow the known fields.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds the output from the end, so tag 2 is written before tag 1
            // and unknown bytes come first. The bytes come out the same as from the forward
            // encode.
            override fun encode(writer: ReverseProtoWriter, `value`: FollowUpSuggestionProperties) {
                writer.writeBytes(value.unknownFields)
                if (value.follow_up_type != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.follow_up_type)
                if (value.message_type != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.message_type)
            }

            override fun decode(reader: ProtoReader): FollowUpSuggestionProperties {
                var message_type: String = ""
                var follow_up_type: String = ""
                // Reads tags until the message ends; a repeated tag overwrites the earlier string,
                // and any other tag goes into the returned unknown bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> message_type = ProtoAdapter.STRING.decode(reader)
                        2 -> follow_up_type = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return FollowUpSuggestionProperties(
                    message_type = message_type,
                    follow_up_type = follow_up_type,
                    unknownFields = unknownFields
                )
            }

            // Neither string is changed; only the unrecognised bytes are cleared.
            override fun redact(`value`: FollowUpSuggestionProperties): FollowUpSuggestionProperties =
                value.copy(unknownFields = ByteString.EMPTY)
        }
    }
}
