package app.geometry

import kotlin.math.roundToInt

/** Rounds packed float offsets (x in the high 32 bits, y in the low) to packed int offsets. */
object OffsetRounding {
    @JvmStatic
    fun round(packedOffset: Long): Long {
        val x = Float.fromBits((packedOffset shr 32).toInt()).roundToInt()
        val y = Float.fromBits((packedOffset and 0xffffffffL).toInt()).roundToInt()
        return (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)
    }
}
