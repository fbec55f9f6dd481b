/*
 * Defines an immutable protobuf message for a stock's overview details and the ProtoAdapter that
 * converts it to and from the wire format. Encoding runs through the companion ADAPTER:
 * encodedSize computes the byte length, one of the two encode methods writes the fields, and
 * decode rebuilds an instance while keeping unrecognised tags as unknownFields. The rules for when
 * a field is written must stay the same in encodedSize and in both encode methods, or the computed
 * size will not match the bytes written. Instances never change after construction; copy and
 * redact return new objects instead.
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
import pellevo.Internal
import okio.ByteString

/**
 * ticker and name use OMIT_IDENTITY, so an empty string is never written and reads back as "". The
 * other eight fields are nullable, so they can tell an absent field (null) from one that was sent
 * empty. Tags 1 to 10 and the schemaIndex values must stay in step with the adapter below.
 */
class StockOverview(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val ticker: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val name: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "iconUrl",
        schemaIndex = 2,
    )
    val icon_url: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "logoUrl",
        schemaIndex = 3,
    )
    val logo_url: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 4,
    )
    val exchange: String? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 5,
    )
    val currency: String? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 6,
    )
    val market: String? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "weightedSharesOutstanding",
        schemaIndex = 7,
    )
    val weighted_shares_outstanding: Long? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "shareClassSharesOutstanding",
        schemaIndex = 8,
    )
    val share_class_shares_outstanding: Long? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "tickerType",
        schemaIndex = 9,
    )
    val ticker_type: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<StockOverview, Nothing>(ADAPTER, unknownFields) {
    // Always throws, so callers must use copy to build changed instances.
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop " +
                    "build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is StockOverview) return false
        // Unknown fields take part in equality, so two messages with the same known values but
        // different extra tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (ticker != other.ticker) return false
        if (name != other.name) return false
        if (icon_url != other.icon_url) return false
        if (logo_url != other.logo_url) return false
        if (exchange != other.exchange) return false
        if (currency != other.currency) return false
        if (market != other.market) return false
        if (weighted_shares_outstanding != other.weighted_shares_outstanding) return false
        if (share_class_shares_outstanding != other.share_class_shares_outstanding) return false
        if (ticker_type != other.ticker_type) return false
        return true
    }

    override fun hashCode(): Int {
        // The inherited hashCode field caches the result, with 0 meaning not yet computed; a hash
        // that really is 0 is recomputed on every call, which only costs time.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the next field's hash, so with
            // unknownFields hash h and ticker hash t the value after this line is h * 37 + t. Null
            // fields add 0.
            result = result * 37 + ticker.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + (icon_url?.hashCode() ?: 0)
            result = result * 37 + (logo_url?.hashCode() ?: 0)
            result = result * 37 + (exchange?.hashCode() ?: 0)
            result = result * 37 + (currency?.hashCode() ?: 0)
            result = result * 37 + (market?.hashCode() ?: 0)
            result = result * 37 + (weighted_shares_outstanding?.hashCode() ?: 0)
            result = result * 37 + (share_class_shares_outstanding?.hashCode() ?: 0)
            result = result * 37 + (ticker_type?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // ticker and name are always listed, nullable fields only when they are set, and the two
        // Long counts are appended as plain numbers without going through Internal.sanitize.
        val result = mutableListOf<String>()
        result += """ticker=${Internal.sanitize(ticker)}"""
        result += """name=${Internal.sanitize(name)}"""
        if (icon_url != null) result += """icon_url=${Internal.sanitize(icon_url)}"""
        if (logo_url != null) result += """logo_url=${Internal.sanitize(logo_url)}"""
        if (exchange != null) result += """exchange=${Internal.sanitize(exchange)}"""
        if (currency != null) result += """currency=${Internal.sanitize(currency)}"""
        if (market != null) result += """market=${Internal.sanitize(market)}"""
        if (weighted_shares_outstanding != null) result += """weighted_shares_outstanding=$weighted_shares_outstanding"""
        if (share_class_shares_outstanding != null) result += """share_class_shares_outstanding=$share_class_shares_outstanding"""
        if (ticker_type != null) result += """ticker_type=${Internal.sanitize(ticker_type)}"""
        return result.joinToString(prefix = "StockOverview{", separator = ", ", postfix = "}")
    }

    // Any argument left out keeps the current value, including unknownFields, so the copy carries
    // the same extra tags as the original.
    fun copy(
      ticker: String = this.ticker,
      name: String = this.name,
      icon_url: String? = this.icon_url,
      logo_url: String? = this.logo_url,
      exchange: String? = this.exchange,
      currency: String? = this.currency,
      market: String? = this.market,
      weighted_shares_outstanding: Long? = this.weighted_shares_outstanding,
      share_class_shares_outstanding: Long? = this.share_class_shares_outstanding,
      ticker_type: String? = this.ticker_type,
      unknownFields: ByteString = this.unknownFields,
    ): StockOverview = StockOverview(ticker, name, icon_url, logo_url, exchange, currency, market, weighted_shares_outstanding, share_class_shares_outstanding, ticker_type, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<StockOverview> = object : ProtoAdapter<StockOverview>(
            FieldEncoding.LENGTH_DELIMITED,
            StockOverview::class,
            "type.googleapis.com/pellevo.StockOverview",
            Syntax.PROTO_3,
            null,
            "finance.proto"
        ) {
            override fun encodedSize(value: StockOverview): Int {
                // Starts from the size of the preserved unknown bytes, because both encode methods
                // write them out as well.
                var size = value.unknownFields.size
                // Mirrors the check in encode: an empty ticker or name adds no bytes.
                if (value.ticker != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.ticker)
                if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
                // No null check is needed here, because Wire's encodedSizeWithTag returns 0 for a
                // null value, which matches encodeWithTag writing nothing.
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.icon_url)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.logo_url)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.exchange)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.currency)
                size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.market)
                size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.weighted_shares_outstanding)
                size += ProtoAdapter.INT64.encodedSizeWithTag(9, value.share_class_shares_outstanding)
                size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.ticker_type)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: StockOverview) {
                // Fields are written in tag order 1 to 10, followed by the unknown bytes.
                if (value.ticker != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ticker)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
                // A null value writes nothing, but a non-null empty string is still written, so
                // the field reads back as "" and not null.
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.icon_url)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.logo_url)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.exchange)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.currency)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.market)
                ProtoAdapter.INT64.encodeWithTag(writer, 8, value.weighted_shares_outstanding)
                ProtoAdapter.INT64.encodeWithTag(writer, 9, value.share_class_shares_outstanding)
                ProtoAdapter.STRING.encodeWithTag(writer, 10, value.ticker_type)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: StockOverview) {
                // ReverseProtoWriter fills its buffer from the end, so everything is written here
                // in the opposite order (unknown bytes first, tag 1 last) to give the same byte
                // order as the forward encode.
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 10, value.ticker_type)
                ProtoAdapter.INT64.encodeWithTag(writer, 9, value.share_class_shares_outstanding)
                ProtoAdapter.INT64.encodeWithTag(writer, 8, value.weighted_shares_outstanding)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.market)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.currency)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.exchange)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.logo_url)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.icon_url)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
                if (value.ticker != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ticker)
            }

            override fun decode(reader: ProtoReader): StockOverview {
                // Starting values match the constructor defaults, so a tag missing from the input
                // leaves "" for ticker and name and null for the rest.
                var ticker: String = ""
                var name: String = ""
                var icon_url: String? = null
                var logo_url: String? = null
                var exchange: String? = null
                var currency: String? = null
                var market: String? = null
                var weighted_shares_outstanding: Long? = null
                var share_class_shares_outstanding: Long? = null
                var ticker_type: String? = null
                // forEachTag runs the block once per tag read and returns the bytes gathered by
                // readUnknownField as a ByteString.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a tag appears more than once, each assignment overwrites the previous
                        // one, so the last value read is kept.
                        1 -> ticker = ProtoAdapter.STRING.decode(reader)
                        2 -> name = ProtoAdapter.STRING.decode(reader)
                        3 -> icon_url = ProtoAdapter.STRING.decode(reader)
                        4 -> logo_url = ProtoAdapter.STRING.decode(reader)
                        5 -> exchange = ProtoAdapter.STRING.decode(reader)
                        6 -> currency = ProtoAdapter.STRING.decode(reader)
                        7 -> market = ProtoAdapter.STRING.decode(reader)
                        8 -> weighted_shares_outstanding = ProtoAdapter.INT64.decode(reader)
                        9 -> share_class_shares_outstanding = ProtoAdapter.INT64.decode(reader)
                        10 -> ticker_type = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return StockOverview(
                    ticker = ticker,
                    name = name,
                    icon_url = icon_url,
                    logo_url = logo_url,
                    exchange = exchange,
                    currency = currency,
                    market = market,
                    weighted_shares_outstanding = weighted_shares_outstanding,
                    share_class_shares_outstanding = share_class_shares_outstanding,
                    ticker_type = ticker_type,
                    unknownFields = unknownFields
                )
            }

            // No field here is marked as redacted, so redacting keeps every known value and only
            // drops the unknown bytes.
            override fun redact(`value`: StockOverview): StockOverview = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixed serialization version for the message class.
        private const val serialVersionUID: Long = 0L
    }
}
