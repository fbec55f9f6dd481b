package app.feed

/** The video lengths offered, in seconds, and the one selected first. */
interface VideoDurationConfig {
    val defaultDuration: Int
    val durationOptions: List<Int>
}
