package app.compose.ui

import org.scilab.forge.jlatexmath.Box
import ru.noties.jlatexmath.awt.Graphics2D

/**
 * A laid-out formula (one of jlatexmath's boxes) as the app reads it: [d] its width, [e] its height
 * above the baseline and [f] its depth below it, in units of the font size. Drawing goes to the box.
 */
open class LatexNode(private val box: Box) : Box() {
    init {
        setWidth(box.getWidth())
        setHeight(box.getHeight())
        setDepth(box.getDepth())
        setShift(box.getShift())
    }

    val d: Float get() = getWidth()
    val e: Float get() = getHeight()
    val f: Float get() = getDepth()

    override fun draw(g2: Graphics2D, x: Float, y: Float) = box.draw(g2, x, y)

    override fun getLastFontId(): Int = box.getLastFontId()
}
