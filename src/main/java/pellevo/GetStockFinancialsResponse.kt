/*
 * Holds a proto3 response with a ticker string and three maps from string keys to FinancialReport
 * values, and turns it into protobuf bytes and back through the ADAPTER in its companion object.
 * Map arguments pass through immutableCopyOf in the property initializers rather than being stored
 * as given. The adapter keeps one lazily built map adapter per map field, shared by encodedSize,
 * both encode methods and decode, and FinancialReport.ADAPTER handles each nested report. Unknown
 * tags are kept in unknownFields on decode and written back on encode; redact clears them and
 * redacts each report.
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

/**
 * Response containing financial reports
 *
 * @param ticker The ticker symbol
 * @param balance_sheets Balance sheet reports
 * @param income_statements Income statement reports
 * @param cash_flows Cash flow reports
 */
public class GetStockFinancialsResponse(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val ticker: String = "",
  balance_sheets: Map<String, FinancialReport> = emptyMap(),
  income_statements: Map<String, FinancialReport> = emptyMap(),
  cash_flows: Map<String, FinancialReport> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetStockFinancialsResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * The property is declared in the body, not the constructor, so its stored value can be built
   * from the parameter of the same name; jsonName gives the camel-case key used in JSON form.
   */
  @WireField(
    tag = 2,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "pellevo.FinancialReport#ADAPTER",
    jsonName = "balanceSheets",
    schemaIndex = 1,
  )
  public val balance_sheets: Map<String, FinancialReport> =
      immutableCopyOf("balance_sheets", balance_sheets)

  @WireField(
    tag = 3,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "pellevo.FinancialReport#ADAPTER",
    jsonName = "incomeStatements",
    schemaIndex = 2,
  )
  public val income_statements: Map<String, FinancialReport> =
      immutableCopyOf("income_statements", income_statements)

  @WireField(
    tag = 4,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "pellevo.FinancialReport#ADAPTER",
    jsonName = "cashFlows",
    schemaIndex = 3,
  )
  public val cash_flows: Map<String, FinancialReport> = immutableCopyOf("cash_flows", cash_flows)

  @Deprecated("Builders are deprecated")
  public override fun newBuilder(): Nothing = throw AssertionError(
    "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
  )

  /**
   * Map equality compares entries, not order, so two responses holding the same reports in a
   * different insertion order are equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetStockFinancialsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (ticker != other.ticker) return false
    if (balance_sheets != other.balance_sheets) return false
    if (income_statements != other.income_statements) return false
    if (cash_flows != other.cash_flows) return false
    return true
  }

  public override fun hashCode(): Int {
    // Cached in the message's hashCode field; 0 means not yet computed
    var result = super.hashCode
    // Each map adds its entry-based hash, so rebuilding the same maps gives the same result; as in
    // the request, a computed 0 is not cached.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + ticker.hashCode()
      result = result * 37 + balance_sheets.hashCode()
      result = result * 37 + income_statements.hashCode()
      result = result * 37 + cash_flows.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * The ticker is always shown, but an empty map is left out, so a response with no reports prints
   * only the ticker.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += "ticker=${sanitize(ticker)}"
    if (balance_sheets.isNotEmpty()) result += "balance_sheets=$balance_sheets"
    if (income_statements.isNotEmpty()) result += "income_statements=$income_statements"
    if (cash_flows.isNotEmpty()) result += "cash_flows=$cash_flows"
    return result.joinToString(prefix = "GetStockFinancialsResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    ticker: String = this.ticker,
    balance_sheets: Map<String, FinancialReport> = this.balance_sheets,
    income_statements: Map<String, FinancialReport> = this.income_statements,
    cash_flows: Map<String, FinancialReport> = this.cash_flows,
    unknownFields: ByteString = this.unknownFields,
  ): GetStockFinancialsResponse = GetStockFinancialsResponse(ticker, balance_sheets,
      income_statements, cash_flows, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetStockFinancialsResponse> =
        object : ProtoAdapter<GetStockFinancialsResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      GetStockFinancialsResponse::class,
      "type.googleapis.com/pellevo.GetStockFinancialsResponse",
      Syntax.PROTO_3,
      null,
      "finance.proto"
    ) {
      // Each adapter is built on first use by lazy rather than when the companion is set up, and
      // FinancialReport.ADAPTER is read only at that point. The three adapters are alike, but each
      // map field uses its own.
      private val balance_sheetsAdapter: ProtoAdapter<Map<String, FinancialReport>> by lazy {
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, FinancialReport.ADAPTER)
      }

      private val income_statementsAdapter: ProtoAdapter<Map<String, FinancialReport>> by lazy {
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, FinancialReport.ADAPTER)
      }

      private val cash_flowsAdapter: ProtoAdapter<Map<String, FinancialReport>> by lazy {
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, FinancialReport.ADAPTER)
      }

      public override fun encodedSize(`value`: GetStockFinancialsResponse): Int {
        var size = value.unknownFields.size
        if (value.ticker != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.ticker)
        // Unlike ticker, maps need no empty check, because the map adapter writes one tagged entry
        // per key and an empty map adds 0 bytes. Two balance sheets add two entries, each with its
        // own tag and length prefix.
        size += balance_sheetsAdapter.encodedSizeWithTag(2, value.balance_sheets)
        size += income_statementsAdapter.encodedSizeWithTag(3, value.income_statements)
        size += cash_flowsAdapter.encodedSizeWithTag(4, value.cash_flows)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetStockFinancialsResponse): Unit {
        if (value.ticker != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ticker)
        balance_sheetsAdapter.encodeWithTag(writer, 2, value.balance_sheets)
        income_statementsAdapter.encodeWithTag(writer, 3, value.income_statements)
        cash_flowsAdapter.encodeWithTag(writer, 4, value.cash_flows)
        writer.writeBytes(value.unknownFields)
      }

      // The forward steps run backwards here, from the unknown bytes to the ticker, because the
      // reverse writer prepends; the result matches the forward encode byte for byte.
      public override fun encode(writer: ReverseProtoWriter,
          `value`: GetStockFinancialsResponse): Unit {
        writer.writeBytes(value.unknownFields)
        cash_flowsAdapter.encodeWithTag(writer, 4, value.cash_flows)
        income_statementsAdapter.encodeWithTag(writer, 3, value.income_statements)
        balance_sheetsAdapter.encodeWithTag(writer, 2, value.balance_sheets)
        if (value.ticker != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ticker)
      }

      public override fun decode(reader: ProtoReader): GetStockFinancialsResponse {
        val balance_sheets = mutableMapOf<String, FinancialReport>()
        val income_statements = mutableMapOf<String, FinancialReport>()
        val cash_flows = mutableMapOf<String, FinancialReport>()
        var ticker: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> ticker = ProtoAdapter.STRING.decode(reader)
            // Each map entry arrives as its own tag 2, 3 or 4 record, is decoded into a one-entry
            // map and merged in; a key seen twice keeps the later report.
            2 -> balance_sheets.putAll(balance_sheetsAdapter.decode(reader))
            3 -> income_statements.putAll(income_statementsAdapter.decode(reader))
            4 -> cash_flows.putAll(cash_flowsAdapter.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable maps are handed to the constructor, whose initializers pass them through
        // immutableCopyOf.
        return GetStockFinancialsResponse(
          ticker = ticker,
          balance_sheets = balance_sheets,
          income_statements = income_statements,
          cash_flows = cash_flows,
          unknownFields = unknownFields
        )
      }

      // Each report is redacted with its own adapter while the keys stay as they are, and the
      // ticker is kept unchanged.
      public override fun redact(`value`: GetStockFinancialsResponse): GetStockFinancialsResponse =
          value.copy(
        balance_sheets = value.balance_sheets.redactElements(FinancialReport.ADAPTER),
        income_statements = value.income_statements.redactElements(FinancialReport.ADAPTER),
        cash_flows = value.cash_flows.redactElements(FinancialReport.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
