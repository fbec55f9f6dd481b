/*
 * Holds a suggestion's text and type and converts them to and from protobuf bytes through the
 * companion ADAPTER. Writing a message takes its size from encodedSize and its bytes from either
 * encode method. Reading goes through decode, which collects unrecognised tags into unknownFields
 * so that re-encoding keeps them. equals, hashCode and copy take the unknown bytes into account,
 * while toString prints only text and type.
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
 * A suggestion's text and type, declared in `chat.proto`.
 */
public class Suggestion(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    public val text: String = "",
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    public val type: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Suggestion, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError; copy is the way to build a changed instance.
     */
    @Deprecated(message = "Builders are not supported")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * The kept unknown bytes count toward equality, so the same text and type can still compare
     * unequal after one side has been decoded from richer input.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Suggestion) return false
        if (unknownFields != other.unknownFields) return false
        if (text != other.text) return false
        if (type != other.type) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached in the hashCode field inherited from Message.
        var result = super.hashCode
        // A stored 0 counts as "not computed", so a hash that really is zero is recomputed each
        // time instead of being kept.
        if (result == 0) {
            result = HashCombiner.combine(unknownFields.hashCode() * 37, 37, text) + type.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * The output leaves out unknownFields, so two instances that differ only there print the same
     * text.
     */
    override fun toString(): String {
        val result = ArrayList<String>()
        FieldFormatter.addField("text=", sanitize(text), result)
        FieldFormatter.addField("type=", sanitize(type), result)
        return result.joinToString(", ", "Suggestion{", "}")
    }

    /**
     * Any argument left out keeps this instance's value; unknownFields carries over unless a new
     * value is passed.
     */
    public fun copy(
        text: String = this.text,
        type: String = this.type,
        unknownFields: ByteString = this.unknownFields,
    ): Suggestion = Suggestion(text, type, unknownFields)

    public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<Suggestion> =
                object : ProtoAdapter<Suggestion>(
                    FieldEncoding.LENGTH_DELIMITED,
                    Suggestion::class,
                    "type.googleapis.com/pellevo.Suggestion",
                    Syntax.PROTO_3,
                    null,
                    "chat.proto"
                ) {
                    // Returns the body length in bytes, with no outer length prefix. For text "hi"
                    // and type "", that is 1 tag byte + 1 length byte + 2 = 4, plus the unknown
                    // bytes. The empty-string checks here must match the ones in encode, or the
                    // size would not fit what is written.
                    override fun encodedSize(`value`: Suggestion): Int {
                        var size = value.unknownFields.size
                        if (value.text != "") {
                            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
                        }
                        if (value.type != "") {
                            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.type)
                        }
                        return size
                    }

                    // An empty string is the proto3 default and is not written. The unknown bytes
                    // go last so they round-trip.
                    override fun encode(writer: ProtoWriter, `value`: Suggestion) {
                        if (value.text != "") {
                            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
                        }
                        if (value.type != "") {
                            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.type)
                        }
                        writer.writeBytes(value.unknownFields)
                    }

                    // Runs the forward steps backwards because the reverse writer prepends. The
                    // finished bytes are the same: text, then type, then unknown bytes.
                    override fun encode(writer: ReverseProtoWriter, `value`: Suggestion) {
                        writer.writeBytes(value.unknownFields)
                        if (value.type != "") {
                            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.type)
                        }
                        if (value.text != "") {
                            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
                        }
                    }

                    // Both strings start as "", so an absent field decodes to the same value that
                    // encode leaves out. A repeated tag overwrites the earlier value.
                    override fun decode(reader: ProtoReader): Suggestion {
                        var text: String = ""
                        var type: String = ""
                        val token = reader.beginMessage()
                        while (true) {
                            val tag = reader.nextTag()
                            // -1 marks the end of this message's bytes, not of the whole input.
                            if (tag == -1) break
                            when (tag) {
                                1 -> text = ProtoAdapter.STRING.decode(reader)
                                2 -> type = ProtoAdapter.STRING.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        // Has to follow the loop: the token pairs with beginMessage and returns
                        // the fields that readUnknownField kept.
                        val unknownFields = reader.endMessageAndGetUnknownFields(token)
                        return Suggestion(
                            text = text,
                            type = type,
                            unknownFields = unknownFields
                        )
                    }

                    // text and type are not marked redacted, so the result keeps them and only
                    // clears the unknown bytes.
                    override fun redact(`value`: Suggestion): Suggestion = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }

    }
}
