package app.compose.ui

import org.scilab.forge.jlatexmath.TeXConstants
import org.scilab.forge.jlatexmath.TeXEnvironment
import ru.noties.jlatexmath.awt.Color

/**
 * How a formula is laid out, set field by field, read as jlatexmath's environment: the TeX [style]
 * (0 display), the font [size], the last font used ([fontIndex], -1 none), the line [textWidth] in
 * pixels (infinite: no breaking), the [scale] factor, the text style's name, the colour the boxes are
 * set in ([fontSet], null leaves it to the drawable's paint) and the space between lines
 * ([lineSpacing] in the unit [spacingUnit], 1 = ex).
 */
class LatexConfig {
    @JvmField var fontIndex: Int = -1
    @JvmField var textWidth: Float = Float.POSITIVE_INFINITY
    @JvmField var scale: Float = 1.0f
    @JvmField var style: Int = TeXConstants.STYLE_DISPLAY
    @JvmField var size: LatexSize? = null
    @JvmField var textStyle: String? = null
    @JvmField var fontSet: Color? = null
    @JvmField var lineSpacing: Float = 1.0f
    @JvmField var spacingUnit: Int = TeXConstants.UNIT_EX

    /** The environment that jlatexmath lays a formula out in; the font size must be set. */
    fun environment(): TeXEnvironment {
        val environment = TeXEnvironment(style, requireNotNull(size) { "no font size" })
        environment.setLastFontId(fontIndex)
        environment.setScaleFactor(scale)
        environment.setTextStyle(textStyle)
        environment.setColor(fontSet)
        environment.setInterline(spacingUnit, lineSpacing)
        if (textWidth.isFinite()) environment.setTextwidth(TeXConstants.UNIT_PIXEL, textWidth)
        return environment
    }
}
