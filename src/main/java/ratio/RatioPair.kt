package ratio

/**
 * The width to height ratio of the images a response generates, as its dimensions give it.
 * [DEFAULT] is square.
 */
data class RatioPair(val numerator: Int, val denominator: Int) {
    /** The ratio as a float: 16 by 9 gives about 1.78. */
    fun a(): Float = numerator.toFloat() / denominator

    companion object {
        @JvmField
        val DEFAULT = RatioPair(1, 1)
    }
}
