package app.interpolation

/** Linear interpolation written as its terms: [start] + ([end] - [base]) * [fraction]. */
object Interpolation {
    @JvmStatic
    fun lerpTerms(end: Float, start: Float, fraction: Float, base: Float): Float = start + (end - base) * fraction
}
