/*
 * Holds a follow-up with three text values (an id, a label and a prompt) and converts it to and
 * from the protobuf wire format. ADAPTER carries all the encoding work. encodedSize, the forward
 * encode and the reverse encode must write the same fields under the same skip rules, so the sizes
 * they report match the bytes they write. decode rebuilds an instance and keeps any tags it does
 * not recognise as raw bytes in unknownFields. Those bytes are written back on encode, so unknown
 * data survives a decode and encode round trip.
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

/**
 * Each string field is marked OMIT_IDENTITY, so an empty string is never written to the wire.
 * After a round trip, "" and a missing field both come back as "".
 */
class HighlightsStoryFollowup(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "followupId",
        schemaIndex = 0,
    )
    val followup_id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val label: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val prompt: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<HighlightsStoryFollowup, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Builders are not available for this message")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Two messages are equal only if they match on all three strings and on the preserved unknown
     * bytes, so otherwise identical messages from different producers can compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is HighlightsStoryFollowup) return false
        if (unknownFields != other.unknownFields) return false
        if (followup_id != other.followup_id) return false
        if (label != other.label) return false
        if (prompt != other.prompt) return false
        return true
    }

    /**
     * The hash is cached in the base class field, and 0 means not yet computed. For example, with
     * empty unknownFields and three empty strings, the result is ((0*37+0)*37+0)*37+0 = 0. That
     * result is never marked as cached, so it is recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + followup_id.hashCode()
            result = result * 37 + label.hashCode()
            result = result * 37 + prompt.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Every string is printed, even when empty, and each one passes through sanitize first. The
     * unknown bytes are never shown.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """followup_id=${sanitize(followup_id)}"""
        result += """label=${sanitize(label)}"""
        result += """prompt=${sanitize(prompt)}"""
        return result.joinToString(prefix = "HighlightsStoryFollowup{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps the current value, including the unknown bytes.
     */
    fun copy(
        followup_id: String = this.followup_id,
        label: String = this.label,
        prompt: String = this.prompt,
        unknownFields: ByteString = this.unknownFields,
    ): HighlightsStoryFollowup = HighlightsStoryFollowup(followup_id, label, prompt, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<HighlightsStoryFollowup> = object : ProtoAdapter<HighlightsStoryFollowup>(
            FieldEncoding.LENGTH_DELIMITED,
            HighlightsStoryFollowup::class,
            "type.googleapis.com/pellevo.HighlightsStoryFollowup",
            Syntax.PROTO_3,
            null,
            "highlights.proto"
        ) {
            // Skipped fields contribute nothing, and unknown bytes count at their raw size. This
            // must mirror both encode overloads exactly.
            override fun encodedSize(value: HighlightsStoryFollowup): Int {
                var size = value.unknownFields.size
                if (value.followup_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.followup_id)
                if (value.label != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.label)
                if (value.prompt != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.prompt)
                return size
            }

            override fun encode(writer: ProtoWriter, value: HighlightsStoryFollowup) {
                if (value.followup_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.followup_id)
                if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.label)
                if (value.prompt != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.prompt)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the steps run in the opposite
            // order. The finished bytes still read tag 1, 2, 3 and then the unknown data, the same
            // as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: HighlightsStoryFollowup) {
                writer.writeBytes(value.unknownFields)
                if (value.prompt != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.prompt)
                if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.label)
                if (value.followup_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.followup_id)
            }

            // Each known tag overwrites its variable, so if a tag repeats, the last value wins.
            // Absent tags stay "". forEachTag returns whatever readUnknownField collected for
            // other tags.
            override fun decode(reader: ProtoReader): HighlightsStoryFollowup {
                var followup_id: String = ""
                var label: String = ""
                var prompt: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> followup_id = ProtoAdapter.STRING.decode(reader)
                        2 -> label = ProtoAdapter.STRING.decode(reader)
                        3 -> prompt = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return HighlightsStoryFollowup(
                    followup_id = followup_id,
                    label = label,
                    prompt = prompt,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped. No field is marked for redaction, so all three
            // strings are kept.
            override fun redact(value: HighlightsStoryFollowup): HighlightsStoryFollowup = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
