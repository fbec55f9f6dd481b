package timing

import java.util.concurrent.TimeUnit

object TimeUnits {
    /** Nanoseconds to whole milliseconds. */
    fun toMillis(nanos: Long): Long = TimeUnit.NANOSECONDS.toMillis(nanos)
}
