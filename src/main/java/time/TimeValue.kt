package time

/** A clock reading in milliseconds. */
data class TimeValue(val millis: Long)
