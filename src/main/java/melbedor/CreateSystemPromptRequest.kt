/*
 * A proto3 message that pairs a name with an ordered list of ContentRequest entries and keeps any
 * unknown fields seen while decoding. The companion ADAPTER reads and writes the wire form. With
 * proto3 implicit presence, an empty name is left out on encode and comes back as "" on decode,
 * while content is written once per element under tag 2. Fields are read-only, copy builds a new
 * instance, and hashCode caches its result in the base class.
 */
package melbedor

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
import com.squareup.wire.internal.sanitize

import okio.ByteString

class CreateSystemPromptRequest(
    name: String = "",
    content: List<ContentRequest> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateSystemPromptRequest, Nothing>(ADAPTER, unknownFields) {
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    public val name: String = name

    @WireField(
        tag = 2,
        adapter = "melbedor.ContentRequest#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 1,
    )
    public val content: List<ContentRequest> = immutableCopyOf("content", content)

    @Deprecated(message = "Builders are not available")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CreateSystemPromptRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (name != other.name) return false
        if (content != other.content) return false
        return true
    }

    override fun hashCode(): Int {
        // Zero means the hash has not been computed yet; once computed it is stored in
        // super.hashCode, so later calls return it directly. A hash that really works out to 0 is
        // recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // The parts combine as ((u*37)+n)*37+c; for example, u=1, n=2 and c=3 give
            // (1*37+2)*37+3 = 1446.
            result = result * 37 + name.hashCode()
            result = result * 37 + content.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """name=${sanitize(name)}"""
        // The name is always printed through sanitize, even when it is empty, while content
        // appears only when the list is non-empty and unknown fields never appear.
        if (content.isNotEmpty()) result += """content=$content"""
        return result.joinToString(prefix = "CreateSystemPromptRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        name: String = this.name,
        content: List<ContentRequest> = this.content,
        unknownFields: ByteString = this.unknownFields,
    ): CreateSystemPromptRequest = CreateSystemPromptRequest(name, content, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<CreateSystemPromptRequest> = object :
            ProtoAdapter<CreateSystemPromptRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            CreateSystemPromptRequest::class, 
            "type.googleapis.com/melbedor.CreateSystemPromptRequest", 
            Syntax.PROTO_3, 
            null, 
            "system_prompt.proto"
        ) {
            override fun encodedSize(`value`: CreateSystemPromptRequest): Int {
                var size = value.unknownFields.size
                // An empty name adds no bytes, which matches encode skipping it.
                if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
                // The repeated adapter adds up each element's size with its tag, so an empty list
                // adds 0.
                size += ContentRequest.ADAPTER.asRepeated().encodedSizeWithTag(2, value.content)
                return size
            }

            // The forward writer emits field 1, then field 2, then the unknown bytes.
            override fun encode(writer: ProtoWriter, `value`: CreateSystemPromptRequest) {
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                ContentRequest.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.content)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its output from the end backwards, so the writes come in
            // the opposite order to give the same bytes as the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: CreateSystemPromptRequest) {
                writer.writeBytes(value.unknownFields)
                ContentRequest.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.content)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
            }

            override fun decode(reader: ProtoReader): CreateSystemPromptRequest {
                var name: String = ""
                val content = mutableListOf<ContentRequest>()
                val beginMessage = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        // If tag 1 appears more than once, each value overwrites the last, so the
                        // final name wins.
                        1 -> name = ProtoAdapter.STRING.decode(reader)
                        // Each tag 2 occurrence appends one element, keeping the order seen on the
                        // wire.
                        2 -> content.add(ContentRequest.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(beginMessage)
                return CreateSystemPromptRequest(
                    name = name,
                    content = content,
                    unknownFields = unknownFields
                )
            }

            // Redaction keeps the name, redacts each content element through ContentRequest's
            // adapter and drops the unknown fields.
            override fun redact(`value`: CreateSystemPromptRequest): CreateSystemPromptRequest =
                value.copy(
                content = value.content.redactElements(ContentRequest.ADAPTER),
                unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
