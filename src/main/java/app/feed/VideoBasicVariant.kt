package app.feed

/** The video length config without a choice: only the default duration, no options. */
data class VideoBasicVariant(
    val experimentGroupId: Int,
    override val defaultDuration: Int,
) : VideoDurationConfig {
    override val durationOptions: List<Int> get() = emptyList()
}
