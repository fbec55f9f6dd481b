/*
 * Represents one candle of stock price data as a proto3 message and converts it to and from the
 * protobuf wire format through the companion ADAPTER. The six price and volume fields are plain
 * doubles that are left off the wire when they equal 0.0, so a missing field and a zero decode the
 * same way. The timestamp is a nullable Long that is written whenever it is non-null, so after
 * decoding, null means it was absent and 0 means it was sent as zero. Tags the decoder does not
 * know are kept in unknownFields, compared in equals and written again on encode.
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
 * Single candle of stock chart data
 */
class StockChartData(
  timestamp: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    label = WireField.Label.OMIT_IDENTITY,
    declaredName = "open",
    schemaIndex = 1,
  )
  val open_: Double = 0.0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val high: Double = 0.0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val low: Double = 0.0,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val close: Double = 0.0,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val volume: Double = 0.0,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  val average: Double = 0.0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<StockChartData, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    schemaIndex = 0,
  )
  /**
   * Null marks an absent timestamp; unlike the doubles, a value of 0 is still encoded because only
   * null is skipped.
   */
  val timestamp: Long? = timestamp

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; use copy to derive changed instances.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    timestamp: Long? = this.timestamp,
    open_: Double = this.open_,
    high: Double = this.high,
    low: Double = this.low,
    close: Double = this.close,
    volume: Double = this.volume,
    average: Double = this.average,
    unknownFields: ByteString = this.unknownFields,
  ): StockChartData = StockChartData(timestamp, open_, high, low, close, volume, average,
      unknownFields)

  /**
   * Unknown fields are compared first, so candles with identical prices but different unrecognized
   * tags are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StockChartData) return false
    if (unknownFields != other.unknownFields) return false
    if (timestamp != other.timestamp) return false
    if (open_ != other.open_) return false
    if (high != other.high) return false
    if (low != other.low) return false
    if (close != other.close) return false
    if (volume != other.volume) return false
    if (average != other.average) return false
    return true
  }

  /**
   * Cached in the base class, with 0 meaning not computed yet; an absent timestamp adds 0 to the
   * running hash, so it is mixed in the same way as a present timestamp of 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (timestamp?.hashCode() ?: 0)
      result = result * 37 + open_.hashCode()
      result = result * 37 + high.hashCode()
      result = result * 37 + low.hashCode()
      result = result * 37 + close.hashCode()
      result = result * 37 + volume.hashCode()
      result = result * 37 + average.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only the timestamp is conditional; every double is printed even when it is 0.0.
    if (timestamp != null) result += """timestamp=$timestamp"""
    result += """open_=$open_"""
    result += """high=$high"""
    result += """low=$low"""
    result += """close=$close"""
    result += """volume=$volume"""
    result += """average=$average"""
    return result.joinToString(prefix = "StockChartData{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<StockChartData> = object : ProtoAdapter<StockChartData>(
      FieldEncoding.LENGTH_DELIMITED, 
      StockChartData::class, 
      "type.googleapis.com/pellevo.StockChartData", 
      Syntax.PROTO_3, 
      null, 
      "finance.proto"
    ) {
      // Must match what encode writes. Each non-zero double adds 9 bytes (1 tag byte plus 8 fixed
      // bytes), and the INT64 call adds nothing for a null timestamp, so a candle with timestamp 1
      // and only close set to 10.0 measures 2 + 9 = 11 bytes.
      override fun encodedSize(value: StockChartData): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.timestamp)
        // The comparison with 0.0 is numeric, so -0.0 is also skipped and decodes back as 0.0,
        // while NaN is written.
        if (value.open_ != 0.0) size +=
            ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.open_)
        if (value.high != 0.0) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.high)
        if (value.low != 0.0) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.low)
        if (value.close != 0.0) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.close)
        if (value.volume != 0.0) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(6, value.volume)
        if (value.average != 0.0) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(7, value.average)
        return size
      }

      override fun encode(writer: ProtoWriter, value: StockChartData) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp)
        if (value.open_ != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.open_)
        if (value.high != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.high)
        if (value.low != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.low)
        if (value.close != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.close)
        if (value.volume != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.volume)
        if (value.average != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 7, value.average)
        writer.writeBytes(value.unknownFields)
      }

      // Writes from the end of the buffer, so fields go in descending tag order with unknown
      // fields first; the finished bytes then read in the same order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: StockChartData) {
        writer.writeBytes(value.unknownFields)
        if (value.average != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 7, value.average)
        if (value.volume != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.volume)
        if (value.close != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.close)
        if (value.low != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.low)
        if (value.high != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.high)
        if (value.open_ != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.open_)
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp)
      }

      // Every double starts at 0.0 and the timestamp at null, matching what encode leaves out, so
      // a round trip restores the same values. When a tag repeats, the last value read wins, and
      // unrecognized tags are collected by forEachTag into unknownFields.
      override fun decode(reader: ProtoReader): StockChartData {
        var timestamp: Long? = null
        var open_: Double = 0.0
        var high: Double = 0.0
        var low: Double = 0.0
        var close: Double = 0.0
        var volume: Double = 0.0
        var average: Double = 0.0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> timestamp = ProtoAdapter.INT64.decode(reader)
            2 -> open_ = ProtoAdapter.DOUBLE.decode(reader)
            3 -> high = ProtoAdapter.DOUBLE.decode(reader)
            4 -> low = ProtoAdapter.DOUBLE.decode(reader)
            5 -> close = ProtoAdapter.DOUBLE.decode(reader)
            6 -> volume = ProtoAdapter.DOUBLE.decode(reader)
            7 -> average = ProtoAdapter.DOUBLE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return StockChartData(
          timestamp = timestamp,
          open_ = open_,
          high = high,
          low = low,
          close = close,
          volume = volume,
          average = average,
          unknownFields = unknownFields
        )
      }

      // Only the unrecognized fields are cleared; the timestamp and all price and volume values
      // pass through unchanged.
      override fun redact(value: StockChartData): StockChartData = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
