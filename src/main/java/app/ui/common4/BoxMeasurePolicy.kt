package app.ui.common4

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import app.layout.BoxLayouts

/** The measure policy of a Box that places its children at an alignment. */
object BoxMeasurePolicy {
    @JvmStatic
    fun forAlignment(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        BoxLayouts.boxMeasurePolicy(alignment, propagateMinConstraints)
}
