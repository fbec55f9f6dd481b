/*
 * Experiment-group duration config with allowed durations and a default.
 */
package app.feed

data class VideoVariant(
    val experimentGroupId: Int,
    override val defaultDuration: Int,
    override val durationOptions: List<Int>,
) : VideoDurationConfig {
    /**
     * Returns predicate if it is among durationOptions, else defaultDuration; with options [6,10]
     * and default 6, 15 gives 6.
     */
    fun findDuration(predicate: Int): Int {
        return this.durationOptions.firstOrNull { option: Int -> (option == predicate) }
            ?: this.defaultDuration
    }

    override fun toString(): String =
        "Variant(experimentGroupId=$experimentGroupId, defaultDuration=$defaultDuration, durationOptions=$durationOptions)"
}
