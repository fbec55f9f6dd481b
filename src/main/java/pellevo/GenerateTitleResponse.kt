/*
 * Carries one proto3 string, a new title, as an immutable response message paired with a Wire
 * ProtoAdapter. The adapter omits the field when the title is empty, so an empty title and a
 * missing one decode to the same message. It also keeps unrecognised tags in unknownFields so they
 * are written back on re-encode. equals and hashCode compare the title and unknownFields, and the
 * hash is computed once and cached.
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

class GenerateTitleResponse(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "newTitle",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    public val new_title: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GenerateTitleResponse, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )
    /**
     * Always throws AssertionError; use copy to get a changed instance.
     */
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Omitted arguments keep the current values, so copy(new_title = t) keeps any unknownFields.
     */
    public fun copy(new_title: String = this.new_title, unknownFields: ByteString =
            this.unknownFields): GenerateTitleResponse = GenerateTitleResponse(new_title,
            unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GenerateTitleResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (new_title != other.new_title) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // super.hashCode caches the result, and 0 stands for not yet computed, so a hash that
        // works out to 0 is recomputed on every call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + new_title.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """new_title=${sanitize(new_title)}"""
        return result.joinToString(prefix = "GenerateTitleResponse{", separator = ", ", postfix =
                "}")
    }

    public companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GenerateTitleResponse> = object :
            ProtoAdapter<GenerateTitleResponse>(
                FieldEncoding.LENGTH_DELIMITED,
                GenerateTitleResponse::class,
                "type.googleapis.com/pellevo.GenerateTitleResponse",
                Syntax.PROTO_3,
                null,
                "chat.proto"
            ) {
            override fun encodedSize(`value`: GenerateTitleResponse): Int {
                var size = value.unknownFields.size
                // Example: a title of "Hi" costs 1 key byte, 1 length byte and 2 data bytes, 4 in
                // all; a 200-byte title needs a 2-byte length prefix, giving 203.
                if (value.new_title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                        value.new_title)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: GenerateTitleResponse) {
                if (value.new_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.new_title)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: GenerateTitleResponse) {
                // Writing unknown fields before the title suits the reverse writer, which builds
                // the buffer from the end, so the output matches the forward encode: title first,
                // then unknown fields.
                writer.writeBytes(value.unknownFields)
                if (value.new_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.new_title)
            }

            override fun decode(reader: ProtoReader): GenerateTitleResponse {
                var new_title: String = ""
                // If tag 1 appears more than once, the last value wins; any other tag's bytes are
                // collected by readUnknownField into the returned unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> new_title = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GenerateTitleResponse(
                    new_title = new_title,
                    unknownFields = unknownFields
                )
            }

            // Redaction only drops unknownFields; new_title is kept as is.
            override fun redact(`value`: GenerateTitleResponse): GenerateTitleResponse = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
