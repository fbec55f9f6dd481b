/*
 * Models a proto3 response holding a ticker string, a unit string and a map from Long keys to
 * StockChartData values, and converts it to and from protobuf wire bytes through its companion
 * ADAPTER. unit (tag 3) is declared before chart_data (tag 2), but the adapter sizes, writes and
 * reads strictly by tag. Forward encoding writes tags 1, 2, 3 and then the unknown bytes, and the
 * reverse writer runs the same steps backwards. The map goes through a lazily built map adapter
 * with INT64 keys. Unrecognised bytes are kept and counted by copy, equals and hashCode.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class GetStockChartDataResponse(
  ticker: String = "",
  chart_data: Map<Long, StockChartData> = emptyMap(),
  unit: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetStockChartDataResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val ticker: String = ticker

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  /**
   * Empty means unset: it is skipped on the wire and printed as empty.
   */
  public val unit: String = unit

  @field:WireField(
    tag = 2,
    adapter = "pellevo.StockChartData#ADAPTER",
    keyAdapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "chartData",
    schemaIndex = 1,
  )
  /**
   * A map field carries no label; keyAdapter INT64 sets how each Long key is encoded, and the
   * stored map goes through immutableCopyOf rather than being the caller's map.
   */
  public val chart_data: Map<Long, StockChartData> =
      immutableCopyOf("chart_data", chart_data)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin and always throws; use copy to derive a changed response.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    ticker: String = this.ticker,
    chart_data: Map<Long, StockChartData> = this.chart_data,
    unit: String = this.unit,
    unknownFields: ByteString = this.unknownFields,
  ): GetStockChartDataResponse = GetStockChartDataResponse(ticker, chart_data, unit, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetStockChartDataResponse) return false
    // Unknown bytes count toward equality. The map comparison uses the maps' own equals, so entry
    // order does not matter.
    if (unknownFields != other.unknownFields) return false
    if (ticker != other.ticker) return false
    if (chart_data != other.chart_data) return false
    if (unit != other.unit) return false
    return true
  }

  override fun hashCode(): Int {
    // Fields fold in declaration order, unknown bytes, ticker, chart_data and unit, each step as
    // result*37 plus the field hash. A cached 0 is treated as not yet computed.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + ticker.hashCode()
      result = result * 37 + chart_data.hashCode()
      result = result * 37 + unit.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """ticker=${sanitize(ticker)}"""
    // An empty map is omitted, while both strings are always printed through sanitize.
    if (chart_data.isNotEmpty()) result += """chart_data=$chart_data"""
    result += """unit=${sanitize(unit)}"""
    return result.joinToString(prefix = "GetStockChartDataResponse{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetStockChartDataResponse> = object : ProtoAdapter<GetStockChartDataResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetStockChartDataResponse::class, 
      "type.googleapis.com/pellevo.GetStockChartDataResponse", 
      Syntax.PROTO_3, 
      null, 
      "finance.proto"
    ) {
      // Built on first use rather than when ADAPTER is created. It pairs INT64 keys with
      // StockChartData values, and sizing, both encoders and decode all share it.
      private val chart_dataAdapter: ProtoAdapter<Map<Long, StockChartData>> by lazy {
          ProtoAdapter.newMapAdapter(ProtoAdapter.INT64, StockChartData.ADAPTER) }

      override fun encodedSize(value: GetStockChartDataResponse): Int {
        var size = value.unknownFields.size
        if (value.ticker != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.ticker)
        // Unlike the strings, the map is passed without an emptiness check; the map adapter
        // handles the empty case.
        size += chart_dataAdapter.encodedSizeWithTag(2, value.chart_data)
        if (value.unit != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.unit)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetStockChartDataResponse) {
        if (value.ticker != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ticker)
        chart_dataAdapter.encodeWithTag(writer, 2, value.chart_data)
        if (value.unit != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.unit)
        // The unknown bytes follow all known tags, so they keep their place at the end when the
        // message is encoded again.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GetStockChartDataResponse) {
        // The reverse writer fills from the back, so the steps run from unknown bytes down to tag
        // 1 to produce the same order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.unit != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.unit)
        chart_dataAdapter.encodeWithTag(writer, 2, value.chart_data)
        if (value.ticker != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ticker)
      }

      override fun decode(reader: ProtoReader): GetStockChartDataResponse {
        var ticker: String = ""
        var unit: String = ""
        val chart_data = mutableMapOf<Long, StockChartData>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> ticker = ProtoAdapter.STRING.decode(reader)
            // Each tag-2 occurrence decodes a small map, and putAll merges it. A key seen again
            // replaces the earlier value, so key 5 to A followed by key 5 to B leaves only 5 to B.
            2 -> chart_data.putAll(chart_dataAdapter.decode(reader))
            3 -> unit = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments keep the binding right even though this order differs from the
        // constructor's parameter order.
        return GetStockChartDataResponse(
          ticker = ticker,
          unit = unit,
          chart_data = chart_data,
          unknownFields = unknownFields
        )
      }

      // Each StockChartData value is redacted through its own adapter while the keys, ticker and
      // unit stay as they are. The unrecognised bytes are dropped.
      override fun redact(value: GetStockChartDataResponse): GetStockChartDataResponse = value.copy(
        chart_data = value.chart_data.redactElements(StockChartData.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
