package time

/** A clock; [current] is the monotonic clock's reading in nanoseconds. */
interface TimeSource {
    companion object {
        val current: Long get() = System.nanoTime()
    }
}
