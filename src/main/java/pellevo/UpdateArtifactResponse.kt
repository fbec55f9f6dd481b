/*
 * Holds the single version identifier returned for an artifact update, as an immutable proto3
 * message with its Wire adapter. The companion ADAPTER sizes, writes and reads the message. An
 * empty identifier is never written, and on decode it is also the default, so "" and an absent tag
 * give the same value after a round trip. Tags other than 1 are kept as unknownFields and written
 * back on encode.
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
import kotlin.jvm.JvmField

/**
 * Update artifact response
 */
class UpdateArtifactResponse(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "artifactVersionId",
        schemaIndex = 0,
    )
    val artifact_version_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateArtifactResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so changed instances must be derived through copy.
     */
    @Deprecated(message = "Builders are not available")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Unknown bytes take part in equality, so two responses with the same identifier but different
     * extra tags are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UpdateArtifactResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (artifact_version_id != other.artifact_version_id) return false
        return true
    }

    /**
     * Caches the hash in the inherited hashCode field, where 0 means not yet computed. When
     * computed, the hash is the unknownFields hash times 37 plus the identifier's hash.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + artifact_version_id.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * The identifier is always shown, even when empty, after passing through sanitize.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """artifact_version_id=${sanitize(artifact_version_id)}"""
        return result.joinToString(separator = ", ", prefix = "UpdateArtifactResponse{", postfix = "}")
    }

    /**
     * An argument left out keeps this instance's value, including the unknown bytes.
     */
    fun copy(
        artifact_version_id: String = this.artifact_version_id,
        unknownFields: ByteString = this.unknownFields,
    ): UpdateArtifactResponse = UpdateArtifactResponse(artifact_version_id, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UpdateArtifactResponse> = object : ProtoAdapter<UpdateArtifactResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            UpdateArtifactResponse::class,
            "type.googleapis.com/pellevo.UpdateArtifactResponse",
            Syntax.PROTO_3,
            null,
            "chat.proto"
        ) {
            // Must match both encode methods. An identifier of "v1" adds 4 bytes: one for the tag
            // key, one for the length and two for the text. An empty identifier adds none.
            override fun encodedSize(value: UpdateArtifactResponse): Int {
                var size = value.unknownFields.size
                if (value.artifact_version_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.artifact_version_id)
                return size
            }

            override fun encode(writer: ProtoWriter, value: UpdateArtifactResponse) {
                if (value.artifact_version_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.artifact_version_id)
                writer.writeBytes(value.unknownFields)
            }

            // Mirrors the forward encode in reverse, unknown bytes first, because this writer
            // fills its buffer from the end.
            override fun encode(writer: ReverseProtoWriter, value: UpdateArtifactResponse) {
                writer.writeBytes(value.unknownFields)
                if (value.artifact_version_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.artifact_version_id)
            }

            // If tag 1 repeats, the last value wins. Any other tag is read into unknownFields by
            // forEachTag.
            override fun decode(reader: ProtoReader): UpdateArtifactResponse {
                var artifact_version_id: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> artifact_version_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UpdateArtifactResponse(
                    artifact_version_id = artifact_version_id,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are removed; the identifier stays because it carries no
            // redaction mark.
            override fun redact(value: UpdateArtifactResponse): UpdateArtifactResponse = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
