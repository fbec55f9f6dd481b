/*
 * Carries one conversation identifier as a proto3 message and converts it to and from protobuf
 * bytes through the companion ADAPTER. Size counting and encoding both skip the field when it is
 * the empty string, so a default instance encodes to just its unknown bytes. When tag 1 is absent,
 * decoding restores the empty string. Equality and hashing cover the identifier and the retained
 * unknown bytes, while toString shows only the identifier. Because builders throw, copy is the way
 * to derive a changed instance.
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
 * Instances are immutable, and unknownFields keeps the bytes of tags this type does not recognise
 * so that a decode-then-encode round trip still carries them.
 */
class GetAllArtifactsMetadataRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "conversationId",
        schemaIndex = 0,
    )
    val conversation_id: kotlin.String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetAllArtifactsMetadataRequest, Nothing>(ADAPTER, unknownFields) {

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<GetAllArtifactsMetadataRequest> = object :
            ProtoAdapter<GetAllArtifactsMetadataRequest>(
                FieldEncoding.LENGTH_DELIMITED, GetAllArtifactsMetadataRequest::class,
                "type.googleapis.com/pellevo.GetAllArtifactsMetadataRequest", Syntax.PROTO_3, null,
                "chat.proto"
            ) {
            // Must agree byte for byte with both encode methods. For conversation_id "abc" the
            // field costs 5 bytes: 1 key byte (tag 1, length-delimited), 1 length byte and 3
            // content bytes. The unknown bytes are added to that.
            override fun encodedSize(value: GetAllArtifactsMetadataRequest): Int {
                var size = value.unknownFields.size
                if (value.conversation_id != "") size +=
                    ProtoAdapter.STRING.encodedSizeWithTag(1, value.conversation_id)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GetAllArtifactsMetadataRequest) {
                if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    1,
                    value.conversation_id
                )
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its output from the end, so the unknown bytes are written
            // first here and the field after. That gives the same final layout as the forward
            // encode: field, then unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: GetAllArtifactsMetadataRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    1,
                    value.conversation_id
                )
            }

            // Tags may arrive in any order. If tag 1 appears more than once, the last value wins,
            // and every other tag is gathered into the returned unknown bytes.
            override fun decode(reader: ProtoReader): GetAllArtifactsMetadataRequest {
                var conversation_id: kotlin.String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> conversation_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetAllArtifactsMetadataRequest(
                    conversation_id = conversation_id,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped; conversation_id is kept as it is.
            override fun redact(value: GetAllArtifactsMetadataRequest): GetAllArtifactsMetadataRequest =
                value.copy(unknownFields = ByteString.EMPTY)
        }
    }

    @Deprecated("Builders are deprecated")
    override fun newBuilder(): Nothing {
        // Always throws, so callers must use copy instead.
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    /**
     * Unknown bytes take part in the comparison, so two instances with the same identifier but
     * different unrecognised tags are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetAllArtifactsMetadataRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (conversation_id != other.conversation_id) return false
        return true
    }

    /**
     * Caches the result in the inherited hashCode slot, where 0 means not yet computed. A result
     * that happens to be 0 is simply recomputed on each call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + conversation_id.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The identifier is printed even when empty, after passing through sanitize.
        result += """conversation_id=${sanitize(conversation_id)}"""
        return result.joinToString(
            prefix = "GetAllArtifactsMetadataRequest{",
            separator = ", ",
            postfix = "}"
        )
    }

    fun copy(
        conversation_id: kotlin.String = this.conversation_id,
        unknownFields: ByteString = this.unknownFields,
    ): GetAllArtifactsMetadataRequest = GetAllArtifactsMetadataRequest(conversation_id, unknownFields)
}
