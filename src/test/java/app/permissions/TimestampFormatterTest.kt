/*
 * Pins the output of TimestampFormatter.formatDateOrRelative for US English under a fixed
 * RelativeClock in UTC. The format chosen depends only on how far the given instant lies from that
 * fixed now.
 */
package app.permissions

import app.clock.RelativeClock
import kotlinx.datetime.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Instant

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rUS")
class TimestampFormatterTest {
    private val res = RuntimeEnvironment.getApplication().resources
    // Wednesday 2026-03-04 15:00 UTC.
    private val now = Instant.parse("2026-03-04T15:00:00Z")
    /**
     * Every formatter call sees the same now and the same zone, so the results do not depend on
     * when the test runs.
     */
    private val clock = object : RelativeClock {
        override fun now() = now
        override fun timeZone() = TimeZone.UTC
    }

    @Test
    fun historyDatesGoFromTimeToWeekdayToDate() {
        // An instant after now gets this string resource rather than a time.
        assertEquals(res.getString(ai.x.grom.R.string.string_both_error_00001), TimestampFormatter.formatDateOrRelative(now + 1.hours, res, clock))
        assertEquals("9:30 AM", TimestampFormatter.formatDateOrRelative(Instant.parse("2026-03-04T09:30:00Z"), res, clock))
        // Going further back: an earlier time on the same day gives the clock time, three days
        // back gives the weekday, twelve days back gives month and day, and a previous year adds
        // the year.
        assertEquals("Sunday", TimestampFormatter.formatDateOrRelative(now - 3.days, res, clock))
        assertEquals("Feb 20", TimestampFormatter.formatDateOrRelative(now - 12.days, res, clock))
        assertEquals("Dec 30, 2025", TimestampFormatter.formatDateOrRelative(Instant.parse("2025-12-30T12:00:00Z"), res, clock))
    }
}
