/*
 * Carries a conversation summary, a title string plus a timestamp_ms value held as a signed 64-bit
 * integer, and moves it to and from protobuf bytes through the companion ADAPTER. encodedSize and
 * both encode methods leave out a field that holds its default, an empty title or a zero
 * timestamp. decode rebuilds an instance starting from those same defaults. Tags it cannot read
 * are collected as raw bytes in unknownFields, which count in equality and hashing and are written
 * back on encode. The class is immutable, so copy derives changed instances.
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

/**
 * The second field is named timestampMs in JSON while the Kotlin property keeps the underscored
 * name.
 */
class SuggestionConversationSummary(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val title: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "timestampMs",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val timestamp_ms: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SuggestionConversationSummary, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Builders are not available in Kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SuggestionConversationSummary) return false
        // Retained unknown bytes must match too, so summaries decoded from differently extended
        // payloads can differ even with equal title and timestamp.
        if (unknownFields != other.unknownFields) return false
        if (title != other.title) return false
        if (timestamp_ms != other.timestamp_ms) return false
        return true
    }

    override fun hashCode(): Int {
        // A cached zero counts as not computed, so a summary whose hash is truly zero recomputes
        // it on each call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + title.hashCode()
            // Long.hashCode mixes the high and low 32 bits, so timestamps that differ only above
            // bit 31 still change the result.
            result = result * 37 + timestamp_ms.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """title=${Internal.sanitize(title)}"""
        // The timestamp is printed as a plain number, unlike the title, which goes through
        // Internal.sanitize.
        result += """timestamp_ms=$timestamp_ms"""
        return result.joinToString(prefix = "SuggestionConversationSummary{", separator = ", ", postfix = "}")
    }

    /**
     * Omitted arguments keep the current title, timestamp and unknown bytes.
     */
    fun copy(
        title: String = this.title,
        timestamp_ms: Long = this.timestamp_ms,
        unknownFields: ByteString = this.unknownFields,
    ): SuggestionConversationSummary = SuggestionConversationSummary(title, timestamp_ms, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SuggestionConversationSummary> = object : ProtoAdapter<SuggestionConversationSummary>(
            FieldEncoding.LENGTH_DELIMITED, 
            SuggestionConversationSummary::class, 
            "type.googleapis.com/pellevo.SuggestionConversationSummary", 
            Syntax.PROTO_3, 
            null, 
            "chat.proto"
        ) {
            override fun encodedSize(value: SuggestionConversationSummary): Int {
                var size = value.unknownFields.size
                if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
                // INT64 is a varint, so 300 ms takes two bytes plus one tag byte, 3 in all, while
                // any negative value takes ten bytes plus the tag.
                if (value.timestamp_ms != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.timestamp_ms)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SuggestionConversationSummary) {
                if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
                if (value.timestamp_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.timestamp_ms)
                // Unknown bytes go last, after the known fields, so they are preserved on
                // re-encode.
                writer.writeBytes(value.unknownFields)
            }

            // Reverse writing prepends, so unknown bytes, then timestamp, then title yields title,
            // timestamp, unknown on the wire, matching the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: SuggestionConversationSummary) {
                writer.writeBytes(value.unknownFields)
                if (value.timestamp_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.timestamp_ms)
                if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
            }

            override fun decode(reader: ProtoReader): SuggestionConversationSummary {
                var title: String = ""
                var timestamp_ms: Long = 0L
                // Each tag is read in turn; a repeated tag overwrites the earlier value, missing
                // tags keep "" or 0L, and unread tags come back as the unknown byte string.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> title = ProtoAdapter.STRING.decode(reader)
                        2 -> timestamp_ms = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SuggestionConversationSummary(
                    title = title,
                    timestamp_ms = timestamp_ms,
                    unknownFields = unknownFields
                )
            }

            // Both declared fields pass through unchanged; only the unknown bytes are cleared.
            override fun redact(value: SuggestionConversationSummary): SuggestionConversationSummary = value.copy(
                unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
