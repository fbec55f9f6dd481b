package units

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/** Compose's screen density. */
typealias DensityScale = Density

/** [dp] density-independent pixels in whole pixels. */
fun Density.toPixels(dp: Int): Int = dp.dp.roundToPx()
