// Compose foundation's Column measure policy (through S3.F_2: columnMeasurePolicy) under readable names.
package foundation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object Columns {
    @JvmStatic
    fun measurePolicy(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        S3.F_2.a(verticalArrangement, horizontalAlignment, composer, changed)
}
