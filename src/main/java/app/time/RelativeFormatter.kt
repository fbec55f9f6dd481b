package app.time

import app.clock.RelativeClock
import kotlinx.datetime.TimeZone
import kotlin.time.Clock
import kotlin.time.Instant

/** The device's clock and time zone, read at each call. */
class RelativeFormatter : RelativeClock {
    override fun now(): Instant = Clock.System.now()

    override fun timeZone(): TimeZone = TimeZone.currentSystemDefault()
}
