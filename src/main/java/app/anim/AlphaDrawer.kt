/*
 * Draws a node's content clipped to a band at its top whose height is the node height times an
 * animated fraction, so more of the content shows as the fraction grows. Nothing is drawn while
 * the visible state is false, and each canvas save is followed by a restore call in a finally
 * block.
 */
package app.anim

import app.compose.lambdas.RememberHelper
import drawing.Canvas2
import drawscope.ContentDrawScope
import app.animation.Animatable
import node.DrawContentNode
import runtime.MutableState2

/**
 * Both values of mode lead to the same clip-and-draw steps; any mode other than 0 takes the second
 * branch.
 */
class AlphaDrawer(
    private val alpha: Animatable<Float, *>,
    private val visible: MutableState2<Boolean>,
    private val mode: Int,
) : (ContentDrawScope) -> Unit {

    override fun invoke(scope: ContentDrawScope) {
        when (mode) {
            0 -> {
                if (!visible.getValue()) return
                // Coercion keeps the clip inside the content: 1.3 becomes 1, and a negative value
                // becomes 0, which leaves an empty clip.
                val a = (alpha.currentValue() as Float).coerceIn(0.0f, 1.0f)
                val size = (scope as DrawContentNode).drawScope.size()
                // The packed size holds the width bits in the high 32 bits and the height bits in
                // the low 32; a height of 200 with a at 0.25 gives a clip 50 high.
                val scaledHeight = Float.fromBits((size and 0xffffffffL).toInt()) * a
                val width = Float.fromBits((size shr 32).toInt())
                val drawContext = scope.drawScope.drawContext
                val previousSize = drawContext.size()
                val canvas = drawContext.canvas()
                canvas.save()
                try {
                    // Only the top part of the content, scaled by the animated fraction, is drawn.
                    (drawContext.transform as Canvas2).clipRect(
                        0.0f,
                        0.0f,
                        width,
                        scaledHeight,
                        1,
                    )
                    scope.drawContent()
                } finally {
                    // Being in finally, restore runs with the size captured before drawing even
                    // when drawContent throws.
                    RememberHelper.restore(drawContext, previousSize)
                }
            }
            else -> {
                if (!visible.getValue()) return
                val a = (alpha.currentValue() as Float).coerceIn(0.0f, 1.0f)
                val size = (scope as DrawContentNode).drawScope.size()
                val scaledHeight = Float.fromBits((size and 0xffffffffL).toInt()) * a
                val width = Float.fromBits((size shr 32).toInt())
                val drawContext = scope.drawScope.drawContext
                val previousSize = drawContext.size()
                val canvas = drawContext.canvas()
                canvas.save()
                try {
                    (drawContext.transform as Canvas2).clipRect(
                        0.0f,
                        0.0f,
                        width,
                        scaledHeight,
                        1,
                    )
                    scope.drawContent()
                } finally {
                    RememberHelper.restore(drawContext, previousSize)
                }
            }
        }
    }
}
