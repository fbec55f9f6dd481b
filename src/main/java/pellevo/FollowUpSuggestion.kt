/*
 * Holds one follow-up suggestion as an immutable proto3 message: an optional nested properties
 * message, a label string and optional tool overrides, plus any unrecognised bytes. The companion
 * ADAPTER moves values between this class and the protobuf wire format. encodedSize, both encode
 * methods and decode hand each nested field to that type's own adapter, and redact recurses into
 * them the same way. equals, hashCode and copy all cover the three fields plus unknownFields, so
 * two values that differ only in unrecognised bytes are unequal.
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
 * Every field is marked OMIT_IDENTITY, so its proto3 default (null for the nested messages, the
 * empty string for label) is never written and decodes back to that default; bytes for any tag
 * other than 1 to 3 are kept in unknownFields.
 */
class FollowUpSuggestion(
    @field:WireField(
        tag = 1,
        adapter = "pellevo.FollowUpSuggestionProperties#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val properties: FollowUpSuggestionProperties? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val label: String = "",
    @field:WireField(
        tag = 3,
        adapter = "pellevo.ToolOverrides#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "toolOverrides",
        schemaIndex = 2,
    )
    val tool_overrides: ToolOverrides? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<FollowUpSuggestion, Nothing>(ADAPTER, unknownFields) {
    /**
     * Instances are immutable, so this is how a value is changed; fields not passed keep their
     * current value, including the unrecognised bytes.
     */
    fun copy(
        properties: FollowUpSuggestionProperties? = this.properties,
        label: String = this.label,
        tool_overrides: ToolOverrides? = this.tool_overrides,
        unknownFields: ByteString = this.unknownFields,
    ): FollowUpSuggestion = FollowUpSuggestion(properties, label, tool_overrides, unknownFields)

    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
        level = DeprecationLevel.ERROR,
    )
    /**
     * Always throws; the ERROR-level deprecation already stops Kotlin callers from compiling a
     * call, so copy is the way to derive a new value.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FollowUpSuggestion) return false
        if (unknownFields != other.unknownFields) return false
        if (properties != other.properties) return false
        if (label != other.label) return false
        if (tool_overrides != other.tool_overrides) return false
        return true
    }

    override fun hashCode(): Int {
        // The base Message caches the hash in a field where 0 means not yet computed; the first
        // call fills it, and a hash that really comes out as 0 is recomputed on each call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Multiplying by 37 before each addition makes field order matter; an absent nested
            // message adds 0.
            result = result * 37 + (properties?.hashCode() ?: 0)
            result = result * 37 + label.hashCode()
            result = result * 37 + (tool_overrides?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null nested messages are left out of the text, but label is always listed, even when
        // empty, after going through sanitize.
        if (properties != null) result += """properties=$properties"""
        result += """label=${sanitize(label)}"""
        if (tool_overrides != null) result += """tool_overrides=$tool_overrides"""
        return result.joinToString(prefix = "FollowUpSuggestion{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<FollowUpSuggestion> = object : ProtoAdapter<FollowUpSuggestion>(
            FieldEncoding.LENGTH_DELIMITED,
            FollowUpSuggestion::class,
            "type.googleapis.com/pellevo.FollowUpSuggestion",
            Syntax.PROTO_3,
            null,
            "chat.proto"
        ) {
            // Must match encode byte for byte. Example: label "hi" with both nested messages null
            // gives 1 key byte (tag 2, length-delimited) + 1 length byte + 2 data bytes = 4, plus
            // unknownFields.size.
            override fun encodedSize(`value`: FollowUpSuggestion): Int {
                var size = value.unknownFields.size
                if (value.properties != null) size +=
                    FollowUpSuggestionProperties.ADAPTER.encodedSizeWithTag(1, value.properties)
                if (value.label != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.label)
                if (value.tool_overrides != null) size +=
                    ToolOverrides.ADAPTER.encodedSizeWithTag(3, value.tool_overrides)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: FollowUpSuggestion) {
                if (value.properties != null)
                    FollowUpSuggestionProperties.ADAPTER.encodeWithTag(writer, 1, value.properties)
                if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.label)
                if (value.tool_overrides != null)
                    ToolOverrides.ADAPTER.encodeWithTag(writer, 3, value.tool_overrides)
                // Unrecognised bytes go after the known fields, which are written in tag order.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the steps run in the opposite
            // order to the forward encode: unknown bytes first, then tags 3, 2 and 1. The
            // resulting bytes are the same.
            override fun encode(writer: ReverseProtoWriter, `value`: FollowUpSuggestion) {
                writer.writeBytes(value.unknownFields)
                if (value.tool_overrides != null)
                    ToolOverrides.ADAPTER.encodeWithTag(writer, 3, value.tool_overrides)
                if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.label)
                if (value.properties != null)
                    FollowUpSuggestionProperties.ADAPTER.encodeWithTag(writer, 1, value.properties)
            }

            override fun decode(reader: ProtoReader): FollowUpSuggestion {
                var properties: FollowUpSuggestionProperties? = null
                var label: String = ""
                var tool_overrides: ToolOverrides? = null
                // forEachTag reads to the end of the message and returns whatever readUnknownField
                // kept; if a tag occurs twice, the later value replaces the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> properties = FollowUpSuggestionProperties.ADAPTER.decode(reader)
                        2 -> label = ProtoAdapter.STRING.decode(reader)
                        3 -> tool_overrides = ToolOverrides.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return FollowUpSuggestion(
                    properties = properties,
                    label = label,
                    tool_overrides = tool_overrides,
                    unknownFields = unknownFields
                )
            }

            // The label is kept as it is, both nested messages go through their own redact, and
            // unrecognised bytes are dropped.
            override fun redact(`value`: FollowUpSuggestion): FollowUpSuggestion = value.copy(
                properties = value.properties?.let(FollowUpSuggestionProperties.ADAPTER::redact),
                tool_overrides = value.tool_overrides?.let(ToolOverrides.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed version number for Java serialization of this class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
