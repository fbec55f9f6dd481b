package app.clock

import kotlinx.datetime.TimeZone
import kotlin.time.Instant

/** The time and time zone that dates are shown in. */
interface Clock2 {
    fun now(): Instant

    fun timeZone(): TimeZone
}
