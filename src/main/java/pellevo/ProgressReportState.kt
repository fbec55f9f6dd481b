/*
 * Lists the four progress states with their wire numbers and decodes numbers back to constants for
 * ProgressReport.
 */
package pellevo

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class ProgressReportState(
  override val `value`: Int,
) : WireEnum {
  PROGRESS_REPORT_STATUS_UNKNOWN(0),
  PROGRESS_REPORT_STATUS_PENDING(1),
  PROGRESS_REPORT_STATUS_SUCCESS(2),
  PROGRESS_REPORT_STATUS_FAILURE(3),
  ;

  public companion object {
    /**
     * PROGRESS_REPORT_STATUS_UNKNOWN, number 0, is the identity value that ProgressReport leaves
     * out when encoding.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<ProgressReportState> = object :
        EnumAdapter<ProgressReportState>(
      ProgressReportState::class, 
      Syntax.PROTO_3, 
      PROGRESS_REPORT_STATUS_UNKNOWN
    ) {
      override fun fromValue(`value`: Int): ProgressReportState? = ProgressReportState.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): ProgressReportState? = when (value) {
      0 -> PROGRESS_REPORT_STATUS_UNKNOWN
      1 -> PROGRESS_REPORT_STATUS_PENDING
      2 -> PROGRESS_REPORT_STATUS_SUCCESS
      3 -> PROGRESS_REPORT_STATUS_FAILURE
      else -> null
    }
  }
}
