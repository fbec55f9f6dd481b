/*
 * Returns an artifact's content as the full text and, optionally, a diff, and converts both to and
 * from protobuf bytes through the companion ADAPTER. The two fields follow different presence
 * rules: full_artifact uses proto3 identity semantics, where "" is the default and is omitted,
 * while artifact_diff is nullable and is written whenever it is non-null, including when it is
 * empty. As a result, a null diff and an empty diff survive a round trip as distinct values,
 * whereas an empty full text and a missing one do not. decode, encode and encodedSize must all
 * apply these same rules to stay consistent with each other.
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

class GetArtifactContentResponse(

    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "fullArtifact",
        schemaIndex = 0,
    )
    val full_artifact: String = "",

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "artifactDiff",
        schemaIndex = 1,
    )
    val artifact_diff: String? = null,

    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetArtifactContentResponse, Nothing>(ADAPTER, unknownFields) {

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetArtifactContentResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (full_artifact != other.full_artifact) return false
        // Unknown bytes take part in equality, so identical content with different unrecognized
        // fields compares unequal.
        if (artifact_diff != other.artifact_diff) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + full_artifact.hashCode()
            // A null diff contributes 0, so null and a diff whose hash is 0 mix in the same way;
            // equals still tells them apart.
            result = result * 37 + (artifact_diff?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Calling this always throws; copy is the way to build a modified response.
     */
    @Deprecated("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    override fun toString(): String = buildList<String>(2) {
        add("full_artifact=${sanitize(full_artifact)}")
        // The diff is listed only when it is non-null, while full_artifact is always listed.
        artifact_diff?.let { add("artifact_diff=${sanitize(it)}") }
    }.joinToString(prefix = "GetArtifactContentResponse{", separator = ", ", postfix = "}")

    fun copy(
        full_artifact: String = this.full_artifact,
        artifact_diff: String? = this.artifact_diff,
        unknownFields: ByteString = this.unknownFields,
    ): GetArtifactContentResponse = GetArtifactContentResponse(full_artifact, artifact_diff, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetArtifactContentResponse> = object : ProtoAdapter<GetArtifactContentResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            GetArtifactContentResponse::class, 
            "type.googleapis.com/pellevo.GetArtifactContentResponse", 
            Syntax.PROTO_3, 
            null, 
            "chat.proto"
        ) {
            override fun encodedSize(value: GetArtifactContentResponse): Int {
                var size = value.unknownFields.size
                if (value.full_artifact != "") size += STRING.encodedSizeWithTag(1, value.full_artifact)
                // There is no emptiness check here: a null diff adds 0 bytes, but an empty diff
                // still costs 2 bytes (the key 0x12 and a zero length), and that is what keeps it
                // distinct from null after decoding.
                size += STRING.encodedSizeWithTag(2, value.artifact_diff)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GetArtifactContentResponse) {
                if (value.full_artifact != "") STRING.encodeWithTag(writer, 1, value.full_artifact)
                STRING.encodeWithTag(writer, 2, value.artifact_diff)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: GetArtifactContentResponse) {
                writer.writeBytes(value.unknownFields)
                // The reverse writer produces output back to front, so field 2 is written before
                // field 1 here to keep field 1 first in the final bytes.
                STRING.encodeWithTag(writer, 2, value.artifact_diff)
                if (value.full_artifact != "") STRING.encodeWithTag(writer, 1, value.full_artifact)
            }

            override fun decode(reader: ProtoReader): GetArtifactContentResponse {
                var full_artifact: String = ""
                // Starting at null means a response without tag 2 decodes with no diff rather than
                // an empty one.
                var artifact_diff: String? = null
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        1 -> full_artifact = STRING.decode(reader)
                        2 -> artifact_diff = STRING.decode(reader)
                        -1 -> break
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetArtifactContentResponse(full_artifact, artifact_diff, reader.endMessageAndGetUnknownFields(token))
            }

            // Both strings, including the full artifact text, are kept; only the unknown bytes are
            // removed.
            override fun redact(value: GetArtifactContentResponse): GetArtifactContentResponse = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
