package app.ui6

import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.runtime.ProvidableCompositionLocal

/**
 * Material 3's minimum touch-target size local (localSize), typed loosely for Java callers that
 * provide a boxed Dp; an unspecified (NaN) size lets a control keep its own size.
 */
object ShapeTokens {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val localSize: ProvidableCompositionLocal<Any?> = LocalMinimumInteractiveComponentSize as ProvidableCompositionLocal<Any?>
}
