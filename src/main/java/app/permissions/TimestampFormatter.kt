/*
 * Turns an Instant into display text measured against a clock. formatTimeAgo gives a counted past
 * interval for anything under a week, and formatDateOrRelative gives a time of day or a weekday
 * name. Both hand older instants to formatDate, which uses the clock's time zone for calendar
 * fields. Every pattern is built once, with the default locale, when the object is initialized.
 */
package app.permissions

import android.content.res.Resources
import app.clock.Clock2
import app.clock.RelativeClock
import ai.x.grom.R
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlin.time.DurationUnit
import kotlin.time.Instant

object TimestampFormatter {
    private val monthDayFormat = DateTimeFormatter.ofPattern("MMM dd", Locale.getDefault())
    private val monthDayYearFormat = DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.getDefault())
    private val timeFormat = DateTimeFormatter.ofPattern("h:mm a", Locale.getDefault())
    private val weekdayFormat = DateTimeFormatter.ofPattern("EEEE", Locale.getDefault())
    private val monthYearFormat = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.getDefault())
    val hourFormat = DateTimeFormatter.ofPattern("h a", Locale.getDefault())
    private val shortWeekdayFormat = DateTimeFormatter.ofPattern("EEE", Locale.getDefault())

    fun formatTimeAgo(instant: Instant, resources: Resources, clock: Clock2): String {
        val duration = clock.now() - instant
        return when {
            // A zero or negative elapsed time, meaning the instant is now or ahead of the clock,
            // gets a fixed string instead of a count.
            duration <= 0.milliseconds -> resources.getString(R.string.string_both_error_00001)
            duration < 1.minutes -> { // < 1 minute
                // toLong truncates, so 59.9 seconds reports 59 and 90 minutes later reports 1
                // hour. The same count selects the plural form and fills the format argument.
                val seconds = duration.toLong(DurationUnit.SECONDS).toInt()
                resources.getQuantityString(R.plurals.stringOfTimeUnit_0007, seconds, seconds)
            }

            duration < 1.hours -> { // >= 1 minute and < 1 hour
                val minutes = duration.toLong(DurationUnit.MINUTES).toInt()
                resources.getQuantityString(R.plurals.stringOfTimeUnit_0005, minutes, minutes)
            }

            duration < 1.days -> { // >= 1 hour and < 1 day
                val hours = duration.toLong(DurationUnit.HOURS).toInt()
                resources.getQuantityString(R.plurals.stringOfTimeUnit_0003, hours, hours)
            }

            duration < 7.days -> { // >= 1 day and < 1 week
                val days = duration.toLong(DurationUnit.DAYS).toInt()
                // 6.9 days reports 6; from exactly 7 days on, the date is shown instead.
                resources.getQuantityString(R.plurals.stringOfTimeUnit_0001, days, days)
            }

            else -> { // >= 1 week
                formatDate(instant, clock)
            }
        }
    }

    fun formatDateOrRelative(instant: Instant, resources: Resources, clock: RelativeClock): String {
        val duration = clock.now() - instant
        return when {
            duration <= 0.milliseconds -> resources.getString(R.string.string_both_error_00001)
            duration < 1.days -> { // < 24 hours
                // The conversion uses the clock's time zone, so the same instant can show a
                // different hour under another zone.
                val zonedDateTime = instant.toLocalDateTime(clock.timeZone())
                timeFormat.format(zonedDateTime.toJavaLocalDateTime())
            }

            duration < 7.days -> { // 24 hours <= duration < 1 week
                val zonedDateTime = instant.toLocalDateTime(clock.timeZone())
                weekdayFormat.format(zonedDateTime.toJavaLocalDateTime())
            }

            else -> {
                formatDate(instant, clock)
            }
        }
    }

    fun formatDate(instant: Instant, clock: Clock2): String {
        val nowDateTime = clock.now().toLocalDateTime(clock.timeZone())
        val publishedDateTime = instant.toLocalDateTime(clock.timeZone())
        // Only the calendar year is compared, so an instant from December 31 viewed on January 2
        // still prints with its year.
        val isSameYear = nowDateTime.year == publishedDateTime.year
        return (if (isSameYear) monthDayFormat else monthDayYearFormat).format(publishedDateTime.toJavaLocalDateTime())
    }
}
