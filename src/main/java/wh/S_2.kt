// kotlinx.coroutines' delay functions, merged under one minified name.
package wh

import kotlin.time.Duration
import kotlin.time.Duration.Companion.nanoseconds

object S_2 {
    /** delay(timeMillis). */
    @JvmStatic
    suspend fun b(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

    /** delay(duration). */
    suspend fun c(duration: Duration) = kotlinx.coroutines.delay(duration)

    /** Duration to delay milliseconds, rounding up; zero or negative gives 0. */
    fun e(duration: Duration): Long =
        if (duration > Duration.ZERO) (duration + 999_999L.nanoseconds).inWholeMilliseconds else 0L
}
