/*
 * Holds the list of versioned artifacts returned for a lookup by id, and converts it to and from
 * protobuf bytes through the companion ADAPTER. Decoding appends one element for each tag-1 record
 * to a mutable list, then passes that list and any unrecognized bytes to the constructor. Size
 * calculation and encoding walk the same list with the element type's own adapter. Instances are
 * immutable, so copy is how a changed message is derived, and redact goes through copy to scrub
 * each element and drop the unknown bytes.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

class GetArtifactByIdResponse(
    artifacts: List<GrokStudioVersionedArtifact> = emptyList(),

    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetArtifactByIdResponse, Nothing>(ADAPTER, unknownFields) {

    @field:WireField(
        tag = 1,
        adapter = "pellevo.GrokStudioVersionedArtifact#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
    )
    /**
     * This is a proto3 repeated field: an empty list is the default and encodes to zero bytes, so
     * an empty response and one with the field absent decode to the same value.
     */
    val artifacts: List<GrokStudioVersionedArtifact> = immutableCopyOf("artifacts", artifacts)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetArtifactByIdResponse) return false
        // Unknown fields take part in equality, so two responses with the same artifacts but
        // different unrecognized bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (artifacts != other.artifacts) return false
        return true
    }

    override fun hashCode(): Int {
        // The cached value lives in the inherited hashCode field, where 0 means not yet computed;
        // a result that happens to be 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + artifacts.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Calling this always throws; copy is the supported way to build a modified instance.
     */
    @Deprecated("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    override fun toString(): String = buildList<String>(1) {
        if (artifacts.isNotEmpty()) add("artifacts=$artifacts")
    }.joinToString(prefix = "GetArtifactByIdResponse{", separator = ", ", postfix = "}")

    fun copy(
        artifacts: List<GrokStudioVersionedArtifact> = this.artifacts,
        unknownFields: ByteString = this.unknownFields,
    ): GetArtifactByIdResponse = GetArtifactByIdResponse(artifacts, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetArtifactByIdResponse> = object : ProtoAdapter<GetArtifactByIdResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            GetArtifactByIdResponse::class, 
            "type.googleapis.com/pellevo.GetArtifactByIdResponse", 
            Syntax.PROTO_3, 
            null, 
            "chat.proto"
        ) {
            override fun encodedSize(value: GetArtifactByIdResponse): Int {
                var size = value.unknownFields.size
                // Each artifact adds its own key, length prefix and body; for example, two
                // artifacts whose bodies are 10 and 20 bytes add 1+1+10 + 1+1+20 = 34 bytes.
                size += GrokStudioVersionedArtifact.ADAPTER.asRepeated().encodedSizeWithTag(1, value.artifacts)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GetArtifactByIdResponse) {
                GrokStudioVersionedArtifact.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.artifacts)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: GetArtifactByIdResponse) {
                // ReverseProtoWriter fills its buffer from the end, so the steps run in the
                // opposite order to the forward encode and yield the same layout: artifacts first,
                // unknown bytes last.
                writer.writeBytes(value.unknownFields)
                GrokStudioVersionedArtifact.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.artifacts)
            }

            override fun decode(reader: ProtoReader): GetArtifactByIdResponse {
                var artifacts: MutableList<GrokStudioVersionedArtifact> = mutableListOf()
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        // Each occurrence of tag 1 is one whole element, appended in wire order.
                        1 -> artifacts.add(GrokStudioVersionedArtifact.ADAPTER.decode(reader))
                        -1 -> break
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetArtifactByIdResponse(artifacts, reader.endMessageAndGetUnknownFields(token))
            }

            override fun redact(value: GetArtifactByIdResponse): GetArtifactByIdResponse = value.copy(
                artifacts = value.artifacts.redactElements(GrokStudioVersionedArtifact.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
