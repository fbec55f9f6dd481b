/*
 * Carries a list of GetStockMiniSummaryResponse entries as an immutable proto3 message and
 * converts it to and from protobuf bytes through the companion ADAPTER. Each entry is written by
 * the element type's ADAPTER as its own length-delimited field with tag 1. Decoding appends
 * entries in the order they arrive, so list order survives a round trip. Unrecognised fields are
 * kept in unknownFields and written back out, and equality, hashing and copy cover both the list
 * and those bytes.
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

class FindStockResponse(
    stock_summaries: List<GetStockMiniSummaryResponse> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<FindStockResponse, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "pellevo.GetStockMiniSummaryResponse#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "stockSummaries",
        schemaIndex = 0,
    )
    /**
     * The constructor argument goes through immutableCopyOf, which takes a read-only copy, so
     * later changes to the caller's list do not reach this message.
     */
    val stock_summaries: List<GetStockMiniSummaryResponse> = immutableCopyOf("stock_summaries", stock_summaries)

    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
        level = DeprecationLevel.ERROR,
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FindStockResponse) return false
        return unknownFields == other.unknownFields &&
                stock_summaries == other.stock_summaries
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // List hashCode depends on element order and on each element's own hash, so reordering
            // entries changes the result. A 0 in the cache means the hash is not yet computed.
            result = result * 37 + stock_summaries.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out entirely, so a message with no entries prints as
        // FindStockResponse{}.
        if (stock_summaries.isNotEmpty()) result += """stock_summaries=$stock_summaries"""
        return result.joinToString(prefix = "FindStockResponse{", separator = ", ", postfix = "}")
    }

    fun copy(
        stock_summaries: List<GetStockMiniSummaryResponse> = this.stock_summaries,
        unknownFields: ByteString = this.unknownFields,
    ): FindStockResponse = FindStockResponse(stock_summaries, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<FindStockResponse> = object :
                ProtoAdapter<FindStockResponse>(
                FieldEncoding.LENGTH_DELIMITED, 
                FindStockResponse::class, 
                "type.googleapis.com/pellevo.FindStockResponse", 
                Syntax.PROTO_3, 
                null, 
                "finance.proto"
            ) {
            override fun encodedSize(value: FindStockResponse): Int {
                var size = value.unknownFields.size
                // Sums one tag, one length prefix and the element's body for every entry. For
                // example, two entries of 5 bytes each give 7 + 7 = 14 bytes, and an empty list
                // adds nothing.
                size += GetStockMiniSummaryResponse.ADAPTER.asRepeated().encodedSizeWithTag(1, value.stock_summaries)
                return size
            }

            override fun encode(writer: ProtoWriter, value: FindStockResponse) {
                GetStockMiniSummaryResponse.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.stock_summaries)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: FindStockResponse) {
                // Unknown bytes go first because the reverse writer builds output from the end,
                // which leaves them after the entries in the final bytes.
                writer.writeBytes(value.unknownFields)
                GetStockMiniSummaryResponse.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.stock_summaries)
            }

            override fun decode(reader: ProtoReader): FindStockResponse {
                val stock_summaries = mutableListOf<GetStockMiniSummaryResponse>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each occurrence of tag 1 is one entry, decoded with the element adapter
                        // and appended. Entries spread across the stream are merged in arrival
                        // order.
                        1 -> stock_summaries.add(GetStockMiniSummaryResponse.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return FindStockResponse(
                    stock_summaries = stock_summaries,
                    unknownFields = unknownFields
                )
            }

            // Each entry is redacted by its own adapter, and the retained unknown bytes are
            // dropped.
            override fun redact(value: FindStockResponse): FindStockResponse = value.copy(
                stock_summaries = value.stock_summaries.redactElements(GetStockMiniSummaryResponse.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
