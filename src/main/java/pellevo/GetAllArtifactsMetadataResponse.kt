/*
 * Carries a list of artifact metadata messages and converts it to and from protobuf bytes through
 * the companion ADAPTER. Each element is written as its own tag 1 record by the element type's
 * ADAPTER wrapped with asRepeated. Decoding appends one element per tag 1 record, in the order
 * they appear in the bytes. Redaction reaches into every element, not only this message's unknown
 * bytes. Equality and hashing compare the list and the retained unknown bytes, and toString leaves
 * the list out when it is empty.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class GetAllArtifactsMetadataResponse(
    artifacts_metadata: List<GrokStudioArtifactMetadata> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetAllArtifactsMetadataResponse, Nothing>(ADAPTER, unknownFields) {

    /**
     * The field holds the result of immutableCopyOf applied to the constructor argument, not that
     * argument itself.
     */
    @field:WireField(
        tag = 1,
        adapter = "pellevo.GrokStudioArtifactMetadata#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "artifactsMetadata",
        schemaIndex = 0,
    )
    val artifacts_metadata: List<GrokStudioArtifactMetadata> =
        immutableCopyOf("artifacts_metadata", artifacts_metadata)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<GetAllArtifactsMetadataResponse> = object :
            ProtoAdapter<GetAllArtifactsMetadataResponse>(
                FieldEncoding.LENGTH_DELIMITED, GetAllArtifactsMetadataResponse::class,
                "type.googleapis.com/pellevo.GetAllArtifactsMetadataResponse", Syntax.PROTO_3, null,
                "chat.proto"
            ) {
            // An empty list adds nothing, so a default instance sizes to just its unknown bytes.
            // This total must stay equal to what both encode methods write.
            override fun encodedSize(value: GetAllArtifactsMetadataResponse): Int {
                var size = value.unknownFields.size
                size +=
                    GrokStudioArtifactMetadata.ADAPTER.asRepeated()
                        .encodedSizeWithTag(1, value.artifacts_metadata)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GetAllArtifactsMetadataResponse) {
                GrokStudioArtifactMetadata.ADAPTER.asRepeated()
                    .encodeWithTag(writer, 1, value.artifacts_metadata)
                writer.writeBytes(value.unknownFields)
            }

            // Unknown bytes are written first because the reverse writer builds the output from
            // its end. They therefore land after the elements, as they do in the forward encode.
            override fun encode(
                writer: ReverseProtoWriter,
                value: GetAllArtifactsMetadataResponse
            ) {
                writer.writeBytes(value.unknownFields)
                GrokStudioArtifactMetadata.ADAPTER.asRepeated()
                    .encodeWithTag(writer, 1, value.artifacts_metadata)
            }

            override fun decode(reader: ProtoReader): GetAllArtifactsMetadataResponse {
                // The list starts empty, so a message with no tag 1 records decodes to an empty
                // list rather than null.
                var artifacts_metadata: MutableList<GrokStudioArtifactMetadata> = mutableListOf()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each occurrence of tag 1 decodes one element, so element order follows
                        // byte order and duplicate elements are all kept.
                        1 -> artifacts_metadata.add(GrokStudioArtifactMetadata.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetAllArtifactsMetadataResponse(
                    artifacts_metadata = artifacts_metadata,
                    unknownFields = unknownFields
                )
            }

            // Each element goes through its own adapter's redaction, and this message's unknown
            // bytes are cleared.
            override fun redact(value: GetAllArtifactsMetadataResponse): GetAllArtifactsMetadataResponse =
                value.copy(
                    artifacts_metadata = value.artifacts_metadata.redactElements(GrokStudioArtifactMetadata.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
        }
    }

    @Deprecated("Builders are deprecated")
    override fun newBuilder(): Nothing {
        // Always throws; callers must use copy instead.
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetAllArtifactsMetadataResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (artifacts_metadata != other.artifacts_metadata) return false
        return true
    }

    /**
     * Caches the result in the inherited hashCode slot, where 0 means not yet computed. The list's
     * hash depends on every element and on their order.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + artifacts_metadata.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list prints as GetAllArtifactsMetadataResponse{}.
        if (artifacts_metadata.isNotEmpty()) result += """artifacts_metadata=$artifacts_metadata"""
        return result.joinToString(
            prefix = "GetAllArtifactsMetadataResponse{",
            separator = ", ",
            postfix = "}"
        )
    }

    /**
     * Goes back through the constructor, so the given list passes through immutableCopyOf again.
     */
    fun copy(
        artifacts_metadata: List<GrokStudioArtifactMetadata> = this.artifacts_metadata,
        unknownFields: ByteString = this.unknownFields,
    ): GetAllArtifactsMetadataResponse = GetAllArtifactsMetadataResponse(artifacts_metadata, unknownFields)
}
