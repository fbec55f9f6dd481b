/*
 * Carries two proto3 string fields, ticker and timespan, and converts them to and from protobuf
 * wire bytes through its companion ADAPTER. The empty string is the default for both. The adapter
 * neither counts nor writes an empty field, and decode starts each field at empty, so a missing
 * tag reads back as empty and the two cases cannot be told apart. Bytes for unrecognised tags are
 * kept in unknownFields and written back after the known fields. copy, equals and hashCode all
 * include them.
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

public class GetStockChartDataRequest(
  ticker: String = "",
  timespan: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetStockChartDataRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  /**
   * OMIT_IDENTITY means an empty ticker is treated as unset and produces no bytes on the wire.
   */
  public val ticker: String = ticker

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val timespan: String = timespan

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin and always throws; callers change values through copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    ticker: String = this.ticker,
    timespan: String = this.timespan,
    unknownFields: ByteString = this.unknownFields,
  ): GetStockChartDataRequest = GetStockChartDataRequest(ticker, timespan, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetStockChartDataRequest) return false
    // Unknown bytes take part in equality, so two requests with the same ticker and timespan but
    // different unrecognised fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (ticker != other.ticker) return false
    if (timespan != other.timespan) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the superclass field, and 0 counts as not yet computed. The fields
    // fold as (u*37 + t)*37 + s for the unknown-bytes, ticker and timespan hashes, and Int
    // overflow wraps silently.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + ticker.hashCode()
      result = result * 37 + timespan.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both fields are printed even when empty, each passed through sanitize first.
    result += """ticker=${sanitize(ticker)}"""
    result += """timespan=${sanitize(timespan)}"""
    return result.joinToString(prefix = "GetStockChartDataRequest{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetStockChartDataRequest> = object : ProtoAdapter<GetStockChartDataRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetStockChartDataRequest::class, 
      "type.googleapis.com/pellevo.GetStockChartDataRequest", 
      Syntax.PROTO_3, 
      null, 
      "finance.proto"
    ) {
      override fun encodedSize(value: GetStockChartDataRequest): Int {
        var size = value.unknownFields.size
        // An empty ticker adds nothing to the size. A 4-character ticker adds 6 bytes: 1 tag byte,
        // 1 length byte and 4 content bytes.
        if (value.ticker != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.ticker)
        if (value.timespan != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.timespan)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetStockChartDataRequest) {
        if (value.ticker != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ticker)
        if (value.timespan != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.timespan)
        // Unknown bytes go last, after tags 1 and 2, so a reader sees the known fields first.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GetStockChartDataRequest) {
        writer.writeBytes(value.unknownFields)
        // The reverse writer builds output back to front, so tag 2 is written before tag 1 to give
        // the same final order as the forward encode.
        if (value.timespan != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.timespan)
        if (value.ticker != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ticker)
      }

      override fun decode(reader: ProtoReader): GetStockChartDataRequest {
        var ticker: String = ""
        var timespan: String = ""
        // Each assignment overwrites the earlier one, so if tag 1 appears twice the last value
        // wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> ticker = ProtoAdapter.STRING.decode(reader)
            2 -> timespan = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetStockChartDataRequest(
          ticker = ticker,
          timespan = timespan,
          unknownFields = unknownFields
        )
      }

      // The two strings are kept as they are, and only the unrecognised bytes are cleared.
      override fun redact(value: GetStockChartDataRequest): GetStockChartDataRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
