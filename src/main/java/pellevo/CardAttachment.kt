/*
 * Holds one proto3 string, json_data under tag 1, plus any unrecognised wire bytes, and turns it
 * into and out of protobuf bytes through the shared ADAPTER. Encoding skips json_data when it is
 * empty, so an empty string and an absent field decode to the same value. Unknown fields are
 * written after the known field, so they survive a decode and re-encode. Equality, hashing and
 * copy all include unknownFields.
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

class CardAttachment(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "jsonData",
        schemaIndex = 0,
    )
    val json_data: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CardAttachment, Nothing>(ADAPTER, unknownFields) {
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CardAttachment) return false
        if (unknownFields != other.unknownFields) return false
        if (json_data != other.json_data) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, where zero means not yet computed. A
        // message whose real hash is zero is recomputed on each call and still returns the same
        // number.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + json_data.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """json_data=${sanitize(json_data)}"""
        return result.joinToString(prefix = "CardAttachment{", separator = ", ", postfix = "}")
    }

    fun copy(
        json_data: String = this.json_data,
        unknownFields: ByteString = this.unknownFields,
    ): CardAttachment = CardAttachment(json_data, unknownFields)

    @Deprecated(message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin", level = DeprecationLevel.ERROR)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<CardAttachment> = object : ProtoAdapter<CardAttachment>(
            FieldEncoding.LENGTH_DELIMITED, 
            CardAttachment::class, 
            "type.googleapis.com/pellevo.CardAttachment", 
            Syntax.PROTO_3, 
            null, 
            "chat.proto"
        ) {
            override fun encodedSize(value: CardAttachment): Int {
                var size = value.unknownFields.size
                // The size must match encode byte for byte. For json_data "{}" this adds 1 tag
                // byte, 1 length byte and 2 content bytes, which is 4 bytes on top of the unknown
                // fields.
                if (value.json_data != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.json_data)
                return size
            }

            override fun encode(writer: ProtoWriter, value: CardAttachment) {
                if (value.json_data != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.json_data)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so unknown fields go in first and
            // json_data last. That yields the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: CardAttachment) {
                writer.writeBytes(value.unknownFields)
                if (value.json_data != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.json_data)
            }

            override fun decode(reader: ProtoReader): CardAttachment {
                var json_data: String = ""
                // forEachTag returns the bytes of unhandled tags as unknownFields. If tag 1
                // appears more than once, the last value read wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> json_data = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CardAttachment(
                    json_data = json_data,
                    unknownFields = unknownFields
                )
            }

            // Redaction only drops the unknown bytes; json_data has no redaction marker and is
            // kept.
            override fun redact(value: CardAttachment): CardAttachment = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
