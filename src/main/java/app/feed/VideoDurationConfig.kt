package app.feed

/** The video lengths offered, in seconds, and the one selected first. */
interface VideoDurationConfig {
    val defaultDuration: Int
    val durationOptions: List<Int>

    /** [seconds] when it is one of the lengths offered, else the default length. */
    fun lengthAt(seconds: Int): Int = if (seconds in durationOptions) seconds else defaultDuration
}
