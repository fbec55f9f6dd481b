/*
 * Defines a protobuf message that wraps one optional GetStockMiniSummaryResponse, plus its
 * ProtoAdapter. Size, encoding, decoding and redaction of the nested value are all passed to
 * GetStockMiniSummaryResponse.ADAPTER, while this adapter handles only tag 1 and the unknown
 * bytes. The null check on data_ must stay the same in encodedSize and both encode methods so the
 * computed size matches the output.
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
import okio.ByteString

/**
 * In the schema the field is named "data", which declaredName records; a null value means the
 * field is absent.
 */
class StockSuggestion(
    @field:WireField(
        tag = 1,
        adapter = "pellevo.GetStockMiniSummaryResponse#ADAPTER",
        declaredName = "data",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val data_: GetStockMiniSummaryResponse? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<StockSuggestion, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws; use copy to get a changed instance.
     */
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop " +
                    "build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is StockSuggestion) return false
        if (unknownFields != other.unknownFields) return false
        if (data_ != other.data_) return false
        return true
    }

    override fun hashCode(): Int {
        // Same caching as the other messages: 0 marks "not computed", and a null data_ adds 0.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (data_?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The nested message is printed through its own toString; nothing is printed when data_ is
        // null.
        if (data_ != null) result += """data_=$data_"""
        return result.joinToString(prefix = "StockSuggestion{", separator = ", ", postfix = "}")
    }

    fun copy(
      data_: GetStockMiniSummaryResponse? = this.data_,
      unknownFields: ByteString = this.unknownFields,
    ): StockSuggestion = StockSuggestion(data_, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<StockSuggestion> = object : ProtoAdapter<StockSuggestion>(
            FieldEncoding.LENGTH_DELIMITED,
            StockSuggestion::class,
            "type.googleapis.com/pellevo.StockSuggestion",
            Syntax.PROTO_3,
            null,
            "suggestions.proto"
        ) {
            override fun encodedSize(value: StockSuggestion): Int {
                // Adds the tagged, length-prefixed size of the nested message only when it is
                // present, matching the encode methods.
                var size = value.unknownFields.size
                if (value.data_ != null) size +=
                        GetStockMiniSummaryResponse.ADAPTER.encodedSizeWithTag(1, value.data_)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: StockSuggestion) {
                if (value.data_ != null) GetStockMiniSummaryResponse.ADAPTER.encodeWithTag(writer,
                        1, value.data_)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: StockSuggestion) {
                // Reverse writer: unknown bytes go first so they end up after tag 1 in the final
                // output.
                writer.writeBytes(value.unknownFields)
                if (value.data_ != null) GetStockMiniSummaryResponse.ADAPTER.encodeWithTag(writer,
                        1, value.data_)
            }

            override fun decode(reader: ProtoReader): StockSuggestion {
                var data_: GetStockMiniSummaryResponse? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A second tag 1 replaces the earlier nested value instead of merging with
                        // it.
                        1 -> data_ = GetStockMiniSummaryResponse.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return StockSuggestion(
                    data_ = data_,
                    unknownFields = unknownFields
                )
            }

            // Redaction goes down into the nested message through its adapter and also drops this
            // message's unknown bytes; a null data_ stays null.
            override fun redact(`value`: StockSuggestion): StockSuggestion = value.copy(
                data_ =
                        value.data_?.let(GetStockMiniSummaryResponse.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixed serialization version for the message class.
        private const val serialVersionUID: Long = 0L
    }
}
