/*
 * Holds a single ticker string as an immutable proto3 message and converts it to and from protobuf
 * bytes through the companion ADAPTER, which the constructor also hands to the Message base class.
 * Fields the decoder does not recognise are kept in unknownFields and written back out unchanged.
 * Equality, hashing and copy cover both the ticker and those retained bytes.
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
import kotlin.jvm.JvmField
import okio.ByteString

class FindStockRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val ticker: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<FindStockRequest, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
        level = DeprecationLevel.ERROR,
    )
    /**
     * Always throws. The ERROR-level deprecation already stops Kotlin callers from compiling a
     * call, so instances come from the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FindStockRequest) return false
        // Retained unknown bytes take part in equality, so two requests with the same ticker but
        // different extra fields are not equal.
        return unknownFields == other.unknownFields &&
                ticker == other.ticker
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class field, with 0 meaning not yet computed. A value
        // whose real hash is 0 is therefore recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + ticker.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """ticker=${sanitize(ticker)}"""
        return result.joinToString(prefix = "FindStockRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        ticker: String = this.ticker,
        unknownFields: ByteString = this.unknownFields,
    ): FindStockRequest = FindStockRequest(ticker, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<FindStockRequest> = object :
                ProtoAdapter<FindStockRequest>(
                FieldEncoding.LENGTH_DELIMITED, 
                FindStockRequest::class, 
                "type.googleapis.com/pellevo.FindStockRequest", 
                Syntax.PROTO_3, 
                null, 
                "finance.proto"
            ) {
            override fun encodedSize(value: FindStockRequest): Int {
                var size = value.unknownFields.size
                // An empty ticker is the proto3 default and is skipped. For example, ticker "AB"
                // adds one tag byte, one length byte and two data bytes, four in all.
                if (value.ticker != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.ticker)
                return size
            }

            override fun encode(writer: ProtoWriter, value: FindStockRequest) {
                if (value.ticker != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ticker)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end. Writing the unknown bytes first
            // here makes them land after the ticker in the output, matching the forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: FindStockRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.ticker != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ticker)
            }

            override fun decode(reader: ProtoReader): FindStockRequest {
                var ticker = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears more than once, the last value read wins.
                        1 -> ticker = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return FindStockRequest(
                    ticker = ticker,
                    unknownFields = unknownFields
                )
            }

            // Only the retained unknown bytes are dropped; the ticker is kept as is.
            override fun redact(value: FindStockRequest): FindStockRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
