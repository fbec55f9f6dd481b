// Compose foundation's Box measure policy (through S3.w_2: rememberBoxMeasurePolicy) under readable names.
package layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/**
 * All three functions make the same call to S3.w_2.d, passing alignment and
 * propagateMinConstraints through unchanged, so callers can use any of the three names.
 */
object BoxPolicies {
    /**
     * Nothing here is cached or remembered between calls.
     */
    @JvmStatic
    fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = S3.w_2.d(alignment, propagateMinConstraints)

    @JvmStatic
    fun boxPolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = S3.w_2.d(alignment, propagateMinConstraints)

    @JvmStatic
    fun policy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = S3.w_2.d(alignment, propagateMinConstraints)
}
