package units

/** Two 32-bit values packed in one long, the first in the high bits. */
data class PackedLong(val value: Long)
