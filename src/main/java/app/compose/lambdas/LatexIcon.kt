package app.compose.lambdas

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.compose.ui.LatexDrawable

/**
 * Adding 0.99 before toInt rounds a positive fraction up: 10.2 becomes 11.
 */
internal data class LatexIcon(
    @JvmField val latex: String,
    val textColor: Color,
) {
    /**
     * Both sizes read this value during construction, so rendering runs once, eagerly; a null
     * result makes both 0.
     */
    private val lazyMetrics = lazy {
        LatexParseLambda(this, 0).invoke() as LatexDrawable?
    }

    /** [textColor] as an Android colour int, for Java callers (a value class has no Java field). */
    fun textColorArgb(): Int = textColor.toArgb()

    /** The formula laid out for drawing, or null when it could not be parsed. */
    val drawable: LatexDrawable? get() = lazyMetrics.value

    /**
     * The width of the rendered formula.
     */
    val width: Int = lazyMetrics.value?.let { metrics ->
        (metrics.a.d * metrics.b + 0.99 + metrics.c.b + metrics.c.d).toInt()
    } ?: 0

    /**
     * The height of the rendered formula.
     */
    val height: Int = lazyMetrics.value?.let { metrics ->
        val box = metrics.a
        (box.e * metrics.b + 0.99 + metrics.c.a).toInt() + (box.f * metrics.b + 0.99 + metrics.c.c).toInt()
    } ?: 0
}
