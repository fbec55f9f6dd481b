package U4

import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * GraphicsLayerScope's scale setters under their minified names: l the horizontal scale (set with
 * a transform origin for a bar that grows from its start), j the vertical one.
 */
fun GraphicsLayerScope.l(scale: Float) {
    scaleX = scale
}

fun GraphicsLayerScope.j(scale: Float) {
    scaleY = scale
}
