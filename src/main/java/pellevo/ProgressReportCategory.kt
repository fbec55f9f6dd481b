/*
 * Lists the numbered progress report categories and maps wire integers back to constants when
 * ProgressReport encodes and decodes.
 */
package pellevo

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class ProgressReportCategory(
  override val `value`: Int,
) : WireEnum {
  PROGRESS_REPORT_CATEGORY_UNKNOWN(0),
  PROGRESS_REPORT_CATEGORY_ATTACHMENTS_PREPROCESSING(1),
  PROGRESS_REPORT_CATEGORY_HISTORY_ATTACHMENTS_PREPROCESSING(2),
  PROGRESS_REPORT_CATEGORY_WEBPAGE_ATTACHMENTS_PREPROCESSING(3),
  PROGRESS_REPORT_CATEGORY_HISTORY_WEBPAGE_ATTACHMENTS_PREPROCESSING(4),
  TOOL_PROCESSING(5),
  HEAVY_ROLLOUT(6),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ProgressReportCategory> = object :
        EnumAdapter<ProgressReportCategory>(
      ProgressReportCategory::class, 
      Syntax.PROTO_3, 
      PROGRESS_REPORT_CATEGORY_UNKNOWN
    ) {
      // EnumAdapter calls this for each decoded number; a null result makes it throw
      // EnumConstantNotFoundException, which ProgressReport.decode turns into an unknown field.
      override fun fromValue(`value`: Int): ProgressReportCategory? = ProgressReportCategory.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): ProgressReportCategory? = when (value) {
      0 -> PROGRESS_REPORT_CATEGORY_UNKNOWN
      1 -> PROGRESS_REPORT_CATEGORY_ATTACHMENTS_PREPROCESSING
      2 -> PROGRESS_REPORT_CATEGORY_HISTORY_ATTACHMENTS_PREPROCESSING
      3 -> PROGRESS_REPORT_CATEGORY_WEBPAGE_ATTACHMENTS_PREPROCESSING
      4 -> PROGRESS_REPORT_CATEGORY_HISTORY_WEBPAGE_ATTACHMENTS_PREPROCESSING
      5 -> TOOL_PROCESSING
      6 -> HEAVY_ROLLOUT
      else -> null
    }
  }
}
