/*
 * Gives the policy that sizes and places a Box's children for a given alignment.
 */
package app.layout

import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** The measure policy of a Box (Compose foundation's maybeCachedBoxMeasurePolicy). */
object BoxLayouts {
    /**
     * The suppression lets this code call the foundation's internal function directly.
     */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @JvmStatic
    fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}
