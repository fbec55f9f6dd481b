package app.transforms

/** [base] applied to the image scaled by [scale] (at most [maxScale]) the way [strategy] says. */
data class ScaledTransformation(
    val base: Transformations,
    val maxScale: Float,
    val scale: Float,
    val strategy: ScaleStrategy,
) : Transformations
