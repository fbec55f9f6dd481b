/*
 * Gives callers that hold an explicit composer the measure policy of a Row, computing foundation's
 * rowMeasurePolicy inside that composition through callComposable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import runtime.callComposable

/** The measure policy of a Row, remembered in the composition (Compose foundation's rowMeasurePolicy). */
object RowLayout {
    /**
     * The two-argument call inside resolves to foundation's rowMeasurePolicy and not to this
     * method, since this one takes four arguments.
     */
    @JvmStatic
    fun rowMeasurePolicy(
        horizontalArrangement: Arrangement.Horizontal,
        verticalAlignment: Alignment.Vertical,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ): MeasurePolicy = callComposable(composer) { rowMeasurePolicy(horizontalArrangement, verticalAlignment) }
}
