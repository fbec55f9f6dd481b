/*
 * Holds a proto3 request made of two strings, ticker and timeframe, and turns it into protobuf
 * bytes and back through the ADAPTER in its companion object. The constructor is the only way to
 * build a value: copy makes a changed one, and newBuilder always throws. encodedSize, both encode
 * methods and decode must agree on tags 1 and 2. Empty strings are left off the wire and come back
 * as the defaults. Bytes for tags the class does not know are kept in unknownFields and written
 * back after the known fields.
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

/**
 * Request for stock financials
 *
 * @param ticker The ticker symbol
 * @param timeframe The timeframe
 */
public class GetStockFinancialsRequest(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val ticker: String = "",
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  public val timeframe: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetStockFinancialsRequest, Nothing>(ADAPTER, unknownFields) {

  @Deprecated("Builders are deprecated")
  public override fun newBuilder(): Nothing = throw AssertionError(
    "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
  )

  /**
   * Two requests are equal only when both strings and the kept unknown bytes match, so a message
   * decoded with extra fields differs from one built with the same ticker and timeframe.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetStockFinancialsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (ticker != other.ticker) return false
    if (timeframe != other.timeframe) return false
    return true
  }

  public override fun hashCode(): Int {
    // Cached in the message's hashCode field; 0 means not yet computed
    var result = super.hashCode
    // A hash that really comes out as 0 is never marked as done, so it is computed again on every
    // call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + ticker.hashCode()
      result = result * 37 + timeframe.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Both fields are always listed, even when empty, and unknownFields never appears.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += "ticker=${sanitize(ticker)}"
    result += "timeframe=${sanitize(timeframe)}"
    return result.joinToString(prefix = "GetStockFinancialsRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    ticker: String = this.ticker,
    timeframe: String = this.timeframe,
    unknownFields: ByteString = this.unknownFields,
  ): GetStockFinancialsRequest = GetStockFinancialsRequest(ticker, timeframe, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetStockFinancialsRequest> =
        object : ProtoAdapter<GetStockFinancialsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetStockFinancialsRequest::class, 
      "type.googleapis.com/pellevo.GetStockFinancialsRequest", 
      Syntax.PROTO_3, 
      null, 
      "finance.proto"
    ) {
      // This must total the same bytes that encode writes. For ticker "AAPL", tag 1 adds one key
      // byte, one length byte and four data bytes, 6 in all, while an empty ticker adds 0.
      public override fun encodedSize(`value`: GetStockFinancialsRequest): Int {
        var size = value.unknownFields.size
        if (value.ticker != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.ticker)
        if (value.timeframe != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.timeframe)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetStockFinancialsRequest): Unit {
        if (value.ticker != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ticker)
        if (value.timeframe != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.timeframe)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run in the opposite order
      // to the forward encode and give the same byte layout.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetStockFinancialsRequest):
          Unit {
        writer.writeBytes(value.unknownFields)
        if (value.timeframe != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.timeframe)
        if (value.ticker != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ticker)
      }

      public override fun decode(reader: ProtoReader): GetStockFinancialsRequest {
        var ticker: String = ""
        var timeframe: String = ""
        // If a tag occurs more than once, the last value read replaces the earlier one; a missing
        // tag leaves the empty default.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> ticker = ProtoAdapter.STRING.decode(reader)
            2 -> timeframe = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetStockFinancialsRequest(
          ticker = ticker,
          timeframe = timeframe,
          unknownFields = unknownFields
        )
      }

      // Neither string is marked for redaction, so only the unknown bytes are dropped.
      public override fun redact(`value`: GetStockFinancialsRequest): GetStockFinancialsRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
