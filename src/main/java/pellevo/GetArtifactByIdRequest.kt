/*
 * Carries the identifiers used to fetch one artifact: an artifact id, a conversation id and an
 * optional response id, and converts them to and from protobuf bytes through the companion
 * ADAPTER. The two plain ids follow proto3 defaults: they are left out of the bytes when empty and
 * restored as empty when absent. response_id is nullable, so null and the empty string stay
 * distinct across a round trip. Size counting and both encode paths must apply the same skip
 * rules, or the byte counts will not match. Equality, hashing and copy cover all three fields plus
 * the retained unknown bytes.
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
 * Tags 1 and 2 are marked OMIT_IDENTITY and tag 3 is not, which is why only response_id can tell
 * unset apart from set to empty.
 */
class GetArtifactByIdRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "artifactId",
        schemaIndex = 0,
    )
    val artifact_id: kotlin.String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "conversationId",
        schemaIndex = 1,
    )
    val conversation_id: kotlin.String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "responseId",
        schemaIndex = 2,
    )
    val response_id: kotlin.String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetArtifactByIdRequest, Nothing>(ADAPTER, unknownFields) {

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<GetArtifactByIdRequest> = object :
            ProtoAdapter<GetArtifactByIdRequest>(
                FieldEncoding.LENGTH_DELIMITED, GetArtifactByIdRequest::class,
                "type.googleapis.com/pellevo.GetArtifactByIdRequest", Syntax.PROTO_3, null,
                "chat.proto"
            ) {
            // For artifact_id "a1", conversation_id "" and response_id "", tag 1 costs 4 bytes
            // (key, length, two content bytes), tag 2 costs 0 and tag 3 costs 2 (key and a zero
            // length). That gives 6 plus the unknown bytes.
            override fun encodedSize(value: GetArtifactByIdRequest): Int {
                var size = value.unknownFields.size
                if (value.artifact_id != "") size +=
                    ProtoAdapter.STRING.encodedSizeWithTag(1, value.artifact_id)
                if (value.conversation_id != "") size +=
                    ProtoAdapter.STRING.encodedSizeWithTag(2, value.conversation_id)
                // There is no emptiness check here. A null response_id adds nothing, but an empty
                // string still counts its key and length bytes.
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.response_id)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GetArtifactByIdRequest) {
                if (value.artifact_id != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    1,
                    value.artifact_id
                )
                if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    2,
                    value.conversation_id
                )
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.response_id)
                writer.writeBytes(value.unknownFields)
            }

            // Fields are written in reverse tag order after the unknown bytes because the reverse
            // writer fills from the end. The final layout is tag 1, tag 2, tag 3, then unknown
            // bytes, which matches the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: GetArtifactByIdRequest) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.response_id)
                if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    2,
                    value.conversation_id
                )
                if (value.artifact_id != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    1,
                    value.artifact_id
                )
            }

            // Locals start at the defaults, so absent tags yield "" for the two ids and null for
            // response_id. A tag seen more than once keeps its last value.
            override fun decode(reader: ProtoReader): GetArtifactByIdRequest {
                var artifact_id: kotlin.String = ""
                var conversation_id: kotlin.String = ""
                var response_id: kotlin.String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> artifact_id = ProtoAdapter.STRING.decode(reader)
                        2 -> conversation_id = ProtoAdapter.STRING.decode(reader)
                        3 -> response_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetArtifactByIdRequest(
                    artifact_id = artifact_id,
                    conversation_id = conversation_id,
                    response_id = response_id,
                    unknownFields = unknownFields
                )
            }

            // All three ids survive redaction; only the unknown bytes are cleared.
            override fun redact(value: GetArtifactByIdRequest): GetArtifactByIdRequest =
                value.copy(unknownFields = ByteString.EMPTY)
        }
    }

    @Deprecated("Builders are deprecated")
    override fun newBuilder(): Nothing {
        // Always throws; callers must use copy instead.
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetArtifactByIdRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (artifact_id != other.artifact_id) return false
        if (conversation_id != other.conversation_id) return false
        if (response_id != other.response_id) return false
        return true
    }

    /**
     * Caches the result in the inherited hashCode slot, where 0 means not yet computed, and
     * recomputes whenever the result is 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + artifact_id.hashCode()
            result = result * 37 + conversation_id.hashCode()
            // A null response_id adds 0, and so does an empty one, because an empty string hashes
            // to 0. The two still compare unequal in equals.
            result = result * 37 + (response_id?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """artifact_id=${sanitize(artifact_id)}"""
        result += """conversation_id=${sanitize(conversation_id)}"""
        // response_id is printed only when non-null, so a set but empty value appears and an unset
        // one does not. Both other ids are always printed.
        if (response_id != null) result += """response_id=${sanitize(response_id)}"""
        return result.joinToString(prefix = "GetArtifactByIdRequest{", separator = ", ", postfix = "}")
    }

    /**
     * Omitted parameters keep the current values, including the unknown bytes. Passing null for
     * response_id clears it.
     */
    fun copy(
        artifact_id: kotlin.String = this.artifact_id,
        conversation_id: kotlin.String = this.conversation_id,
        response_id: kotlin.String? = this.response_id,
        unknownFields: ByteString = this.unknownFields,
    ): GetArtifactByIdRequest = GetArtifactByIdRequest(artifact_id, conversation_id, response_id, unknownFields)
}
