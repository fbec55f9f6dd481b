/*
 * Carries the single artifact version id that a content request is keyed on, and serializes it as
 * proto3 field 1 through the companion ADAPTER. The id follows proto3 identity rules: the empty
 * string is the default, is never written, and is what decode yields when the field is absent, so
 * "" and a missing id cannot be told apart on the wire. Unrecognized fields read during decode are
 * kept and written back after the id, so the message can pass through code that only knows this
 * schema without losing data.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class GetArtifactContentRequest(

    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "artifactVersionId",
        schemaIndex = 0,
    )
    val artifact_version_id: String = "",

    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetArtifactContentRequest, Nothing>(ADAPTER, unknownFields) {

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetArtifactContentRequest) return false
        // Unknown bytes count toward equality, so requests with the same id but different
        // unrecognized fields compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (artifact_version_id != other.artifact_version_id) return false
        return true
    }

    override fun hashCode(): Int {
        // The computed hash is cached in the inherited field, with 0 meaning not yet computed, so
        // a genuine hash of 0 is recalculated on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + artifact_version_id.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Calling this always throws; use copy to derive a changed request.
     */
    @Deprecated("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    override fun toString(): String = buildList<String>(1) {
        // The id is always listed, even when empty, and its value passes through sanitize before
        // it is printed.
        add("artifact_version_id=${sanitize(artifact_version_id)}")
    }.joinToString(prefix = "GetArtifactContentRequest{", separator = ", ", postfix = "}")

    fun copy(
        artifact_version_id: String = this.artifact_version_id,
        unknownFields: ByteString = this.unknownFields,
    ): GetArtifactContentRequest = GetArtifactContentRequest(artifact_version_id, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetArtifactContentRequest> = object : ProtoAdapter<GetArtifactContentRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            GetArtifactContentRequest::class, 
            "type.googleapis.com/pellevo.GetArtifactContentRequest", 
            Syntax.PROTO_3, 
            null, 
            "chat.proto"
        ) {
            override fun encodedSize(value: GetArtifactContentRequest): Int {
                var size = value.unknownFields.size
                // Skipping the default keeps size and encode in step: for the id "abc" this adds 1
                // key byte + 1 length byte + 3 = 5, and for "" it adds nothing.
                if (value.artifact_version_id != "") size += STRING.encodedSizeWithTag(1, value.artifact_version_id)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GetArtifactContentRequest) {
                if (value.artifact_version_id != "") STRING.encodeWithTag(writer, 1, value.artifact_version_id)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: GetArtifactContentRequest) {
                // The reverse writer builds output from the back, so unknown bytes are written
                // first here in order to end up after field 1 in the final bytes.
                writer.writeBytes(value.unknownFields)
                if (value.artifact_version_id != "") STRING.encodeWithTag(writer, 1, value.artifact_version_id)
            }

            override fun decode(reader: ProtoReader): GetArtifactContentRequest {
                var artifact_version_id: String = ""
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        // If tag 1 appears more than once, each later value overwrites the earlier
                        // one, so the last one wins.
                        1 -> artifact_version_id = STRING.decode(reader)
                        -1 -> break
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetArtifactContentRequest(artifact_version_id, reader.endMessageAndGetUnknownFields(token))
            }

            // The id is kept as it is; only the unknown bytes are cleared.
            override fun redact(value: GetArtifactContentRequest): GetArtifactContentRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
