// Compose foundation's Box measure policy (through S3.w_2: rememberBoxMeasurePolicy) under readable names.
package foundation

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import runtime.callComposable

object Boxes {
    @JvmStatic
    fun box(modifier: Modifier, composer: Composer, changed: Int) {
        callComposable(composer) { Box(modifier) }
    }

    @JvmStatic
    fun boxPolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = S3.w_2.d(alignment, propagateMinConstraints)

    @JvmStatic
    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = S3.w_2.d(alignment, propagateMinConstraints)
}
