package app.compose.lambdas

/**
 * Adding 0.99 before toInt rounds a positive fraction up: 10.2 becomes 11.
 */
internal data class LatexIcon(
    val latex: String,
    val textColor: U4.w_2,
) {
    /**
     * Both sizes read this value during construction, so rendering runs once, eagerly; a null
     * result makes both 0.
     */
    private val lazyMetrics = lazy {
        LatexRenderer.render(latex, textColor, 18.0f)
    }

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
