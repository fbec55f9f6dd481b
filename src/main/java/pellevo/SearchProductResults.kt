/*
 * Wraps a list of SearchProductResult entries as a proto3 message with a single repeated field on
 * tag 1, plus the companion ADAPTER that converts it to and from protobuf bytes. The constructor
 * stores an immutable copy of the list it receives, so the decoder can fill a mutable list and
 * hand it straight over. Sizing, encoding, decoding and redaction of each element are delegated to
 * SearchProductResult.ADAPTER. Tags outside the schema are carried in unknownFields and written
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements

import kotlin.jvm.JvmField

import okio.ByteString

class SearchProductResults(
    results: List<SearchProductResult> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SearchProductResults, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "pellevo.SearchProductResult#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
    )
    /**
     * Copying here means later changes to the list that was passed in, such as the one decode
     * fills, do not show through the message.
     */
    val results: List<SearchProductResult> = immutableCopyOf("results", results)

    @Deprecated(message = "Builders are not supported")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * List equality is element by element and in order, so the same results in a different order
     * are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SearchProductResults) return false
        if (unknownFields != other.unknownFields) return false
        if (results != other.results) return false
        return true
    }

    /**
     * Cached the same way as in SearchProductResult, with 0 meaning not yet computed.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + results.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list prints as just SearchProductResults{}.
        if (results.isNotEmpty()) result += """results=$results"""
        return result.joinToString(prefix = "SearchProductResults{", separator = ", ", postfix =
                "}")
    }

    fun copy(results: List<SearchProductResult> = this.results, unknownFields: ByteString =
            this.unknownFields): SearchProductResults = SearchProductResults(results, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SearchProductResults> = object :
                ProtoAdapter<SearchProductResults>(
            FieldEncoding.LENGTH_DELIMITED, 
            SearchProductResults::class, 
            "type.googleapis.com/pellevo.SearchProductResults", 
            Syntax.PROTO_3, 
            null, 
            "chat.proto"
        ) {
            // Each element is written as its own tag 1 record. Two results of 10 encoded bytes
            // each give 2 × (1 key byte + 1 length byte + 10) = 24 bytes, and an empty list adds
            // 0.
            override fun encodedSize(value: SearchProductResults): Int {
                var size = value.unknownFields.size
                size += SearchProductResult.ADAPTER.asRepeated().encodedSizeWithTag(1, 
                        value.results)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SearchProductResults) {
                SearchProductResult.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.results)
                writer.writeBytes(value.unknownFields)
            }

            // Unknown bytes come first because this writer builds output from the end backwards,
            // which leaves them after the results, as in the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: SearchProductResults) {
                writer.writeBytes(value.unknownFields)
                SearchProductResult.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.results)
            }

            override fun decode(reader: ProtoReader): SearchProductResults {
                val results = mutableListOf<SearchProductResult>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag 1 occurrence appends one element, so the list keeps the order
                        // of the input bytes.
                        1 -> results.add(SearchProductResult.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SearchProductResults(
                    results = results,
                    unknownFields = unknownFields
                )
            }

            // Redacts every element through SearchProductResult.ADAPTER and clears the outer
            // message's unknown bytes.
            override fun redact(value: SearchProductResults): SearchProductResults = 
                    value.copy(
                results = value.results.redactElements(SearchProductResult.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
