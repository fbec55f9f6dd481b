package app.properties

import androidx.compose.ui.unit.IntSize

/**
 * What an anchors block is given: the measured element's [size] and [put], which places one of
 * its anchors (a key such as [app.ui6.DimensionKeys]) at a position in pixels.
 */
interface PropertyWriter {
    fun size(): IntSize

    fun put(key: Any, position: Float)
}

/** The size packed in one long: the width in the upper 32 bits, the height in the lower. */
fun IntSize.packedValue(): Long = (width.toLong() shl 32) or (height.toLong() and 0xFFFFFFFFL)
