/*
 * Holds the stream key and message id of a streamed response and converts them to and from
 * protobuf bytes through the ADAPTER in its companion object. To encode, a caller sizes the body
 * with encodedSize and then writes it with one of the two encode methods. decode reads tags until
 * the message ends and rebuilds an instance, keeping any tag it does not know as unknownFields.
 * Equality, hashing and copy include both strings and the unknown bytes; toString shows only the
 * strings. Instances never change, so a hash computed once can be cached on the object.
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
 * Stream key and message id of a streamed response, declared in `chat.proto`.
 */
public class StreamingMetadata(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "streamKey",
        schemaIndex = 0,
    )
    public val stream_key: String = "",
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "msgId",
        schemaIndex = 1,
    )
    public val msg_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<StreamingMetadata, Nothing>(ADAPTER, unknownFields) {
    /**
     * Calling this always throws AssertionError; use copy to get a changed instance.
     */
    @Deprecated(message = "Builders are not supported")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Two instances are equal only when both strings and the kept unknown bytes match, so a
     * decoded message that carried an extra tag differs from one built in code with the same
     * strings.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is StreamingMetadata) return false
        if (unknownFields != other.unknownFields) return false
        if (stream_key != other.stream_key) return false
        if (msg_id != other.msg_id) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached in the hashCode field inherited from Message.
        var result = super.hashCode
        // Zero also means "not yet computed", so a message whose hash really is 0 recomputes it on
        // every call; the value stays correct but is never cached.
        if (result == 0) {
            result = HashCombiner.combine(unknownFields.hashCode() * 37, 37, stream_key) + msg_id.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * unknownFields are left out, so two unequal instances can print the same text.
     */
    override fun toString(): String {
        val result = ArrayList<String>()
        FieldFormatter.addField("stream_key=", sanitize(stream_key), result)
        FieldFormatter.addField("msg_id=", sanitize(msg_id), result)
        return result.joinToString(", ", "StreamingMetadata{", "}")
    }

    /**
     * Any argument left out keeps this instance's value, and the unknown bytes carry over unless
     * replaced.
     */
    public fun copy(
        stream_key: String = this.stream_key,
        msg_id: String = this.msg_id,
        unknownFields: ByteString = this.unknownFields,
    ): StreamingMetadata = StreamingMetadata(stream_key, msg_id, unknownFields)

    public companion object {
        /**
         * Wire adapter for [StreamingMetadata], declared in `chat.proto`.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<StreamingMetadata> =
                object : ProtoAdapter<StreamingMetadata>(
                    FieldEncoding.LENGTH_DELIMITED,
                    StreamingMetadata::class,
                    "type.googleapis.com/pellevo.StreamingMetadata",
                    Syntax.PROTO_3,
                    null,
                    "chat.proto"
                ) {
                    // Returns the byte length of the message body, without any outer length
                    // prefix, and skips empty strings exactly as encode does. For example,
                    // stream_key "abc" and msg_id "" give 1 tag byte + 1 length byte + 3 = 5, plus
                    // the size of the unknown bytes.
                    override fun encodedSize(`value`: StreamingMetadata): Int {
                        var size = value.unknownFields.size
                        if (value.stream_key != "") size +=
                                ProtoAdapter.STRING.encodedSizeWithTag(1, value.stream_key)
                        if (value.msg_id != "") size +=
                                ProtoAdapter.STRING.encodedSizeWithTag(2, value.msg_id)
                        return size
                    }

                    // Writes the fields in tag order and leaves out empty strings, as proto3 does.
                    // It then writes the unknown bytes back out so they survive a decode and
                    // encode round trip.
                    override fun encode(writer: ProtoWriter, `value`: StreamingMetadata) {
                        if (value.stream_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                                value.stream_key)
                        if (value.msg_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                                value.msg_id)
                        writer.writeBytes(value.unknownFields)
                    }

                    // The reverse writer fills its buffer from the back, so these steps run in the
                    // opposite order to the forward encode. Both produce the same bytes: field 1,
                    // then field 2, then the unknown bytes.
                    override fun encode(writer: ReverseProtoWriter, `value`: StreamingMetadata) {
                        writer.writeBytes(value.unknownFields)
                        if (value.msg_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                                value.msg_id)
                        if (value.stream_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                                value.stream_key)
                    }

                    // A field missing from the input stays "", which matches what encode leaves
                    // out. If a tag appears twice, the later value wins because each read
                    // overwrites the var.
                    override fun decode(reader: ProtoReader): StreamingMetadata {
                        var stream_key: String = ""
                        var msg_id: String = ""
                        val token = reader.beginMessage()
                        while (true) {
                            val tag = reader.nextTag()
                            // nextTag returns -1 once this message's bytes are used up.
                            if (tag == -1) break
                            when (tag) {
                                1 -> stream_key = ProtoAdapter.STRING.decode(reader)
                                2 -> msg_id = ProtoAdapter.STRING.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        // This must come after the loop: the token from beginMessage closes this
                        // message and returns the fields that readUnknownField kept.
                        val unknownFields = reader.endMessageAndGetUnknownFields(token)
                        return StreamingMetadata(
                            stream_key = stream_key,
                            msg_id = msg_id,
                            unknownFields = unknownFields
                        )
                    }

                    // Neither string is marked redacted, so only the unknown bytes are dropped and
                    // stream_key and msg_id pass through unchanged.
                    override fun redact(`value`: StreamingMetadata): StreamingMetadata = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }


        // Version id for Java serialization of this message class.
        private const val serialVersionUID: Long = 0L
    }
}
