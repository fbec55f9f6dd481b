package app.cards

import java.time.Instant
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeParseException

/** Reading a finance card's times, and the colours its comparison lines are drawn in (packed ARGB). */
object FinanceParsing {
    @JvmField
    val chartColors: List<Long> = listOf(0xFF1D9BF0, 0xFFF91880, 0xFF00BA7C, 0xFFFFD400, 0xFF7856FF)

    /** [time] in epoch milliseconds: ISO-8601 with or without an offset, or milliseconds as written; null otherwise. */
    @JvmStatic
    fun parseTimestamp(time: String): Long? {
        time.toLongOrNull()?.let { return it }
        return try {
            Instant.parse(time).toEpochMilli()
        } catch (e: DateTimeParseException) {
            try {
                OffsetDateTime.parse(time).toInstant().toEpochMilli()
            } catch (e: DateTimeParseException) {
                try {
                    LocalDateTime.parse(time).toInstant(ZoneOffset.UTC).toEpochMilli()
                } catch (e: DateTimeParseException) {
                    null
                }
            }
        }
    }
}
