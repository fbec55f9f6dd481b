package app.util

import kotlin.time.Clock
import kotlin.time.Instant

/** The clock a use case reads the time from (one for each use case the graph builds): the system's. */
class Toolkit : Clock {
    override fun now(): Instant = Clock.System.now()
}
