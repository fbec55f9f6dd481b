/*
 * Defines an immutable proto3 message that carries an artifact identifier, optional new full
 * content, an optional diff and a version identifier, together with the Wire adapter that sizes,
 * writes, reads and redacts it. Instances come from the constructor or from copy. The companion
 * ADAPTER does all wire work: decode fills local defaults tag by tag and passes them to the
 * constructor, while both encode paths and encodedSize skip empty identifiers and null optional
 * strings. Tags this class does not declare are kept as unknownFields and written back out.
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
 * Update artifact request
 */
class UpdateArtifactRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "artifactId",
        schemaIndex = 0,
    )
    val artifact_id: String = "",
    /** The new full artifact content */
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "fullArtifact",
        schemaIndex = 1,
    )
    val full_artifact: String? = null,
    /** The diff to apply to the artifact */
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "artifactDiff",
        schemaIndex = 2,
    )
    val artifact_diff: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "artifactVersionId",
        schemaIndex = 3,
    )
    val artifact_version_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateArtifactRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so a changed instance has to be derived through copy.
     */
    @Deprecated(message = "Builders are not available")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Equality covers the unknown bytes as well as every declared field, so two requests that
     * differ only in tags this class does not declare still compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UpdateArtifactRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (artifact_id != other.artifact_id) return false
        if (full_artifact != other.full_artifact) return false
        if (artifact_diff != other.artifact_diff) return false
        if (artifact_version_id != other.artifact_version_id) return false
        return true
    }

    /**
     * The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
     * request whose hash really is 0 is recomputed on each call. Each field is folded in with a
     * factor of 37, and a null string counts as 0.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + artifact_id.hashCode()
            result = result * 37 + (full_artifact?.hashCode() ?: 0)
            result = result * 37 + (artifact_diff?.hashCode() ?: 0)
            result = result * 37 + artifact_version_id.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Null optional strings are left out of the text, but both identifiers always appear, even
     * when empty; each value passes through sanitize first.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """artifact_id=${sanitize(artifact_id)}"""
        if (full_artifact != null) result += """full_artifact=${sanitize(full_artifact)}"""
        if (artifact_diff != null) result += """artifact_diff=${sanitize(artifact_diff)}"""
        result += """artifact_version_id=${sanitize(artifact_version_id)}"""
        return result.joinToString(separator = ", ", prefix = "UpdateArtifactRequest{", postfix = "}")
    }

    /**
     * Any argument left out keeps this instance's value, including the unknown bytes.
     */
    fun copy(
        artifact_id: String = this.artifact_id,
        full_artifact: String? = this.full_artifact,
        artifact_diff: String? = this.artifact_diff,
        artifact_version_id: String = this.artifact_version_id,
        unknownFields: ByteString = this.unknownFields,
    ): UpdateArtifactRequest = UpdateArtifactRequest(artifact_id, full_artifact, artifact_diff,
        artifact_version_id, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UpdateArtifactRequest> = object : ProtoAdapter<UpdateArtifactRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            UpdateArtifactRequest::class,
            "type.googleapis.com/pellevo.UpdateArtifactRequest",
            Syntax.PROTO_3,
            null,
            "chat.proto"
        ) {
            // Must agree byte for byte with both encode methods. For example, an artifact_id of
            // "abc" adds 5 bytes: one for the key of tag 1, one for the length and three for the
            // text. An empty identifier adds nothing, and so does a null optional string, because
            // the adapter skips nulls.
            override fun encodedSize(value: UpdateArtifactRequest): Int {
                var size = value.unknownFields.size
                if (value.artifact_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.artifact_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.full_artifact)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.artifact_diff)
                if (value.artifact_version_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.artifact_version_id)
                return size
            }

            // Fields are written in tag order, followed by the preserved unknown bytes. The
            // optional strings are checked for null rather than for emptiness, so a full_artifact
            // of "" is still written while an artifact_id of "" is not.
            override fun encode(writer: ProtoWriter, value: UpdateArtifactRequest) {
                if (value.artifact_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.artifact_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.full_artifact)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.artifact_diff)
                if (value.artifact_version_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.artifact_version_id)
                writer.writeBytes(value.unknownFields)
            }

            // Writes the same content in reverse, unknown bytes first and tag 1 last. This writer
            // builds its buffer from the end backwards, so the result reads forward exactly like
            // the other encode.
            override fun encode(writer: ReverseProtoWriter, value: UpdateArtifactRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.artifact_version_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.artifact_version_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.artifact_diff)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.full_artifact)
                if (value.artifact_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.artifact_id)
            }

            // The locals start at the defaults that an absent tag leaves in place. A tag seen
            // twice keeps its last value, and nothing here stops both full_artifact and
            // artifact_diff from being set. Tags not read here are collected by forEachTag into
            // unknownFields.
            override fun decode(reader: ProtoReader): UpdateArtifactRequest {
                var artifact_id: String = ""
                var full_artifact: String? = null
                var artifact_diff: String? = null
                var artifact_version_id: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> artifact_id = ProtoAdapter.STRING.decode(reader)
                        2 -> full_artifact = ProtoAdapter.STRING.decode(reader)
                        3 -> artifact_diff = ProtoAdapter.STRING.decode(reader)
                        4 -> artifact_version_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UpdateArtifactRequest(
                    artifact_id = artifact_id,
                    full_artifact = full_artifact,
                    artifact_diff = artifact_diff,
                    artifact_version_id = artifact_version_id,
                    unknownFields = unknownFields
                )
            }

            // No declared field is marked for redaction, so only the unknown bytes are dropped and
            // every named value is kept.
            override fun redact(value: UpdateArtifactRequest): UpdateArtifactRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
