/*
 * Holds one progress update as an immutable proto3 message with a category, a state, a text
 * message and an optional percentage, and serializes it through the companion ADAPTER. Size
 * computation and both encoders skip each of the first three fields while it equals its default.
 * The percentage is written whenever it is non-null, so absent and 0.0 stay distinct. Decoding
 * stores tags it cannot map in unknownFields, which equals, hashCode and re-encoding keep and only
 * redact drops.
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
 * Each property defaults to its proto3 identity value, so a report built with no arguments encodes
 * to nothing beyond its unknownFields bytes.
 */
class ProgressReport(
  @field:WireField(
    tag = 1,
    adapter = "pellevo.ProgressReportCategory#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val category: ProgressReportCategory = ProgressReportCategory.PROGRESS_REPORT_CATEGORY_UNKNOWN,
  @field:WireField(
    tag = 2,
    adapter = "pellevo.ProgressReportState#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val state: ProgressReportState = ProgressReportState.PROGRESS_REPORT_STATUS_UNKNOWN,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val message: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    schemaIndex = 3,
  )
  val percentage: Float? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ProgressReport, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, since this type has no builder (hence the Nothing type argument on Message);
   * use copy to derive a changed instance.
   */
  @Deprecated("Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Compares unknownFields before the declared fields, so two reports with equal fields but
   * different retained unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ProgressReport) return false
    if (unknownFields != other.unknownFields) return false
    if (category != other.category) return false
    if (state != other.state) return false
    if (message != other.message) return false
    if (percentage != other.percentage) return false
    return true
  }

  /**
   * Caches the hash in the base class field, with 0 meaning not computed yet; a hash that really
   * works out to 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + category.hashCode()
      result = result * 37 + state.hashCode()
      result = result * 37 + message.hashCode()
      result = result * 37 + (percentage?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Passes message through sanitize and leaves percentage out while it is null; unknownFields
   * never appear in the text.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """category=$category"""
    result += """state=$state"""
    result += """message=${sanitize(message)}"""
    if (percentage != null) result += """percentage=$percentage"""
    return result.joinToString(prefix = "ProgressReport{", separator = ", ", postfix = "}")
  }

  /**
   * Keeps unknownFields by default, so a copy re-encodes the same unknown bytes as its source.
   */
  fun copy(
    category: ProgressReportCategory = this.category,
    state: ProgressReportState = this.state,
    message: String = this.message,
    percentage: Float? = this.percentage,
    unknownFields: ByteString = this.unknownFields,
  ): ProgressReport = ProgressReport(category, state, message, percentage, unknownFields)

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ProgressReport> = object :
        ProtoAdapter<ProgressReport>(
      FieldEncoding.LENGTH_DELIMITED, 
      ProgressReport::class, 
      "type.googleapis.com/pellevo.ProgressReport", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      // Must match both encoders byte for byte, so it applies the same default checks; for example
      // category TOOL_PROCESSING and percentage 0.5 alone give 2 bytes (key plus varint 5) plus 5
      // bytes (key plus fixed32), which is 7.
      override fun encodedSize(`value`: ProgressReport): Int {
        var size = value.unknownFields.size
        if (value.category != ProgressReportCategory.PROGRESS_REPORT_CATEGORY_UNKNOWN) size += ProgressReportCategory.ADAPTER.encodedSizeWithTag(1, value.category)
        if (value.state != ProgressReportState.PROGRESS_REPORT_STATUS_UNKNOWN) size += ProgressReportState.ADAPTER.encodedSizeWithTag(2, value.state)
        if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.message)
        // No default check here: a null percentage adds nothing, while 0.0 is still counted.
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(4, value.percentage)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ProgressReport) {
        if (value.category != ProgressReportCategory.PROGRESS_REPORT_CATEGORY_UNKNOWN) ProgressReportCategory.ADAPTER.encodeWithTag(writer, 1, value.category)
        if (value.state != ProgressReportState.PROGRESS_REPORT_STATUS_UNKNOWN) ProgressReportState.ADAPTER.encodeWithTag(writer, 2, value.state)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.message)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.percentage)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so writing unknownFields first and tags in
      // descending order yields the forward layout: tags 1 to 4, then unknown bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: ProgressReport) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.percentage)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.message)
        if (value.state != ProgressReportState.PROGRESS_REPORT_STATUS_UNKNOWN) ProgressReportState.ADAPTER.encodeWithTag(writer, 2, value.state)
        if (value.category != ProgressReportCategory.PROGRESS_REPORT_CATEGORY_UNKNOWN) ProgressReportCategory.ADAPTER.encodeWithTag(writer, 1, value.category)
      }

      // Every local starts at its default, so a missing tag leaves the default, and a tag repeated
      // in the input overwrites the earlier value.
      override fun decode(reader: ProtoReader): ProgressReport {
        var category: ProgressReportCategory = ProgressReportCategory.PROGRESS_REPORT_CATEGORY_UNKNOWN
        var state: ProgressReportState = ProgressReportState.PROGRESS_REPORT_STATUS_UNKNOWN
        var message: String = ""
        var percentage: Float? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number with no constant, such as 9, is not lost: it is kept as an unknown
            // varint under tag 1, category stays UNKNOWN, and later encodes write it back from
            // unknownFields.
            1 -> try {
              category = ProgressReportCategory.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> try {
              state = ProgressReportState.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> message = ProtoAdapter.STRING.decode(reader)
            4 -> percentage = ProtoAdapter.FLOAT.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ProgressReport(
          category = category,
          state = state,
          message = message,
          percentage = percentage,
          unknownFields = unknownFields
        )
      }

      // Clears only unknownFields; none of the declared fields are blanked.
      override fun redact(`value`: ProgressReport): ProgressReport = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
