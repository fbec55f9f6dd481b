/*
 * Graphics-layer callback that scales width and height by forScope.T0.c(), then sets shape,
 * falling back to F_2.b, and shadowEnabled.
 */
package ui.graphics

import U4.F_2
import U4.T_2
import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlin.jvm.internal.Lambda

public class PainterSizeUpdater(
    private val width: Float,
    private val height: Float,
    private val clipMode: Int,
    private val shape: T_2?,
    private val shadowEnabled: Boolean,
) : Lambda<Unit>(1), Function1<GraphicsLayerScope, Unit> {

    override fun invoke(forScope: GraphicsLayerScope) {
        val scaledWidth: Float = forScope.T0.c() * width
        val scaledHeight: Float = forScope.T0.c() * height
        // With factor 2, width 3 and height 0, the result is 6 by 0, so h receives null; negative
        // sizes also give null.
        if (scaledWidth > 0.0f && scaledHeight > 0.0f) {
            forScope.h(U4.r_2(scaledWidth, scaledHeight, clipMode))
        } else {
            forScope.h(null)
        }
        forScope.o(shape ?: F_2.b)
        forScope.e(shadowEnabled)
    }
}
