package app.flow

import kotlin.time.TimeSource

/** The time source connection attempts are measured with. */
class SocketClock(val timeSource: TimeSource.WithComparableMarks = TimeSource.Monotonic)
