/*
 * Defines an immutable proto3 message holding an int64 id and a string content, together with the
 * adapter that sizes, encodes, decodes and redacts it. Values reach the wire only through ADAPTER.
 * encodedSize and both encode methods must skip the same default fields, or a length prefix
 * written from encodedSize will not match the bytes that follow. Decoding rebuilds the object tag
 * by tag and keeps unrecognized tags as raw bytes, which encode appends again. Builders are not
 * available, so copy is the way to change a field.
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
import kotlin.jvm.JvmField
import okio.ByteString

class EditMemoryV2Request(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val id: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val content: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<EditMemoryV2Request, Nothing>(ADAPTER, unknownFields) {
    @Deprecated("Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EditMemoryV2Request) return false
        // Unknown fields take part in equality. Two requests with the same id and content but
        // different retained unrecognized bytes are therefore not equal.
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (content != other.content) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the Message base field, where 0 means not yet computed. A hash
        // that really works out to 0 is simply recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + content.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String = buildList {
        add("id=$id")
        add("content=${Internal.sanitize(content)}")
    }.joinToString(prefix = "EditMemoryV2Request{", separator = ", ", postfix = "}")

    fun copy(
        id: Long = this.id,
        content: String = this.content,
        unknownFields: ByteString = this.unknownFields,
    ): EditMemoryV2Request = EditMemoryV2Request(id, content, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EditMemoryV2Request> = object : ProtoAdapter<EditMemoryV2Request>(
            FieldEncoding.LENGTH_DELIMITED, 
            EditMemoryV2Request::class, 
            "type.googleapis.com/pellevo.EditMemoryV2Request", 
            Syntax.PROTO_3, 
            null, 
            "chat.proto"
        ) {
            override fun encodedSize(value: EditMemoryV2Request): Int {
                var size = value.unknownFields.size
                // OMIT_IDENTITY means id 0 and empty content cost nothing and decode back as
                // defaults. For id 5 and content "hi", tag 1 takes a key byte plus one varint byte
                // and tag 2 takes a key, a length byte and two bytes, giving 6 plus any unknown
                // bytes. A negative id takes ten varint bytes.
                if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
                if (value.content != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.content)
                return size
            }

            override fun encode(writer: ProtoWriter, value: EditMemoryV2Request) {
                if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
                if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: EditMemoryV2Request) {
                // The reverse writer fills its buffer from the back. Fields are therefore written
                // in reverse here so that they come out in the same order as the forward encoder,
                // with unknown bytes last.
                writer.writeBytes(value.unknownFields)
                if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content)
                if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
            }

            override fun decode(reader: ProtoReader): EditMemoryV2Request {
                var id = 0L
                var content = ""
                // Absent tags leave the defaults in place. If a tag repeats, the last value read
                // wins. Any other tag is read into the bytes that forEachTag returns.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> id = ProtoAdapter.INT64.decode(reader)
                        2 -> content = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return EditMemoryV2Request(
                    id = id,
                    content = content,
                    unknownFields = unknownFields
                )
            }

            override fun redact(value: EditMemoryV2Request): EditMemoryV2Request = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
