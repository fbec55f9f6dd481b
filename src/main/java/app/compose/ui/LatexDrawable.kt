package app.compose.ui

import org.scilab.forge.jlatexmath.TeXIcon
import paint.LatexPaint
import ru.noties.jlatexmath.awt.Color

/**
 * A laid-out formula ready to draw (jlatexmath's icon): its boxes [a] drawn at [b] pixels to the
 * font's unit, inside the icon's insets [c], in the colour [paint] (black when none is set).
 */
class LatexDrawable(@JvmField val a: LatexNode, @JvmField val b: Float) : TeXIcon(a, b) {
    // The icon's own insets (jlatexmath pads a formula by 0.18 of its size on each side).
    @JvmField val c: LatexInsets = getInsets().let { LatexInsets(it.top, it.left, it.bottom, it.right) }
    @JvmField var paint: LatexPaint? = null

    /** Draws the formula through [graphics] with its top left corner at (x, y). */
    fun draw(graphics: ru.noties.jlatexmath.awt.Graphics2D, x: Int, y: Int) {
        setForeground(paint ?: Color.black)
        paintIcon(null, graphics, x, y)
    }
}
