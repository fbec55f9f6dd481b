/*
 * Formats kotlin.time Instants as UTC calendar dates and builds UTC-midnight Instants for a year
 * that is fixed in code.
 */
package time.format

import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime

@OptIn(ExperimentalTime::class)
object DateFormatUtils {
    /**
     * The pattern gives an abbreviated month name in the default Locale, read once when the object
     * is first used.
     */
    val FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.getDefault())

    fun Instant.formatDate(): String {
        // The conversion uses UTC, so the printed day can differ from the device's local day.
        val dateTime = toLocalDateTime(TimeZone.UTC).toJavaLocalDateTime()
        return FORMATTER.format(dateTime)
    }

    fun instantOf(month: Int, day: Int): Instant {
        val localDateTime = LocalDateTime(2025, month, day, 0, 0, 0, 0)
        return localDateTime.toInstant(TimeZone.UTC)
    }
}
