// kotlinx.coroutines' conversion of a delay Duration to milliseconds, under a minified name.
package wh

import kotlin.time.Duration
import kotlin.time.Duration.Companion.nanoseconds

object S_2 {
    /** Duration to delay milliseconds, rounding up; zero or negative gives 0. */
    fun e(duration: Duration): Long =
        if (duration > Duration.ZERO) (duration + 999_999L.nanoseconds).inWholeMilliseconds else 0L
}
