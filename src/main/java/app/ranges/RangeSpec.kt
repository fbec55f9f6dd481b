package app.ranges

/** A range of ints, both ends included. */
data class RangeSpec(val range: IntRange)
