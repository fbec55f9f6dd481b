/*
 * Wraps an ordered list of FollowUpSuggestion messages as a single proto3 message. The companion
 * ADAPTER writes the list as repeated tag 1 records and reads them back in the same order. The
 * constructor stores an immutable copy of whatever list it receives, so later changes to the
 * caller's list or to decode's working list do not reach the message. equals, hashCode and copy
 * cover the list and unknownFields.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * The list parameter is only used to build the immutable property below.
 */
class FollowUpSuggestions(
    suggestions: List<FollowUpSuggestion> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<FollowUpSuggestions, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "pellevo.FollowUpSuggestion#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
    )
    /**
     * immutableCopyOf takes a snapshot, so changing the list passed in afterwards does not change
     * this message.
     */
    val suggestions: List<FollowUpSuggestion> = immutableCopyOf("suggestions", suggestions)

    /**
     * Passing the existing list back in copies it again through the constructor.
     */
    fun copy(suggestions: List<FollowUpSuggestion> = this.suggestions,
             unknownFields: ByteString = this.unknownFields): FollowUpSuggestions =
        FollowUpSuggestions(suggestions, unknownFields)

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
        if (other !is FollowUpSuggestions) return false
        if (unknownFields != other.unknownFields) return false
        // List equality is by element and position, so the same suggestions in a different order
        // are unequal.
        if (suggestions != other.suggestions) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // The cached value is reused unless it is 0, which means not yet computed.
            result = result * 37 + suggestions.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list prints as "FollowUpSuggestions{}".
        if (suggestions.isNotEmpty()) result += """suggestions=$suggestions"""
        return result.joinToString(prefix = "FollowUpSuggestions{", separator = ", ", postfix = "}")
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<FollowUpSuggestions> = object :
            ProtoAdapter<FollowUpSuggestions>(
            FieldEncoding.LENGTH_DELIMITED, 
            FollowUpSuggestions::class, 
            "type.googleapis.com/pellevo.FollowUpSuggestions", 
            Syntax.PROTO_3, 
            null, 
            "chat.proto"
        ) {
            override fun encodedSize(`value`: FollowUpSuggestions): Int {
                var size = value.unknownFields.size
                // Each element becomes its own tag 1 record with its own key and length prefix; an
                // empty list adds 0 bytes.
                size += FollowUpSuggestion.ADAPTER.asRepeated().encodedSizeWithTag(1, value.suggestions)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: FollowUpSuggestions) {
                FollowUpSuggestion.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.suggestions)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: FollowUpSuggestions) {
                writer.writeBytes(value.unknownFields)
                // Unknown bytes go in first because the reverse writer builds from the end, so the
                // output matches the forward encode.
                FollowUpSuggestion.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.suggestions)
            }

            override fun decode(reader: ProtoReader): FollowUpSuggestions {
                // Each tag 1 record appends one decoded suggestion, so wire order becomes list
                // order; the constructor then stores an immutable copy.
                var suggestions = mutableListOf<FollowUpSuggestion>()
                val unknownFields = reader.forEachTag { tag -> when (tag) {
                    1 -> suggestions.add(FollowUpSuggestion.ADAPTER.decode(reader))
                    else -> reader.readUnknownField(tag)
                } }
                return FollowUpSuggestions(
                    suggestions = suggestions,
                    unknownFields = unknownFields
                )
            }

            // Every element is redacted through FollowUpSuggestion's adapter, and unrecognised
            // bytes are dropped.
            override fun redact(`value`: FollowUpSuggestions): FollowUpSuggestions = value.copy(
                suggestions = value.suggestions.redactElements(FollowUpSuggestion.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
