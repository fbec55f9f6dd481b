/*
 * Turns an animated Int offset into another Int and hands it to a callback, choosing one of eight
 * formulas by mode. Each call packs the offset into both 32-bit halves of a Long, aligns that
 * packed value through the AnimatedPair, and reads one half of the result. Modes 0-3 align with
 * source.alignedOffset against containerSize. Modes 4 and above look up the size stored in
 * sizeByState for the transition's current target state and align with source.alignment in
 * left-to-right direction. The secondary constructor takes the same arguments with callback first.
 */
package app.transition

import state.StateValue
import unit.LayoutDirection
import unit.PackedLong

// Modes 0-3 align against the container size, modes 4-7 against the size recorded for the target state.
// Even modes use the upper (x) half of the packed result, odd pairs the lower (y) half.
class IntOffsetFunction(
    val source: AnimatedPair,
    val callback: (Int) -> Int,
    val mode: Int
) : (Any?) -> Int {

    constructor(callback: (Int) -> Int, source: AnimatedPair, mode: Int) : this(source, callback, mode)

    /**
     * The value must be a Number, or the cast throws ClassCastException, and any mode other than
     * 0-6 falls into the final branch.
     */
    override fun invoke(value: Any?): Int {
        return when (mode) {
            0 -> {
                val offset = (value as Number).toInt()
                // The upper half of containerSize is used as the full extent for this mode, so
                // with a full extent of 100 and an aligned x of 30 the callback receives 70.
                val full = (source.containerSize shr 32).toInt()
                // The same value packed into both halves of a long
                val offsetPacked = (offset.toLong() and 0xFFFFFFFFL) or (offset.toLong() shl 32)
                val target = source.alignedOffset(offsetPacked, source.containerSize)
                callback(full - (target shr 32).toInt())
            }
            1 -> {
                val offset = (value as Number).toInt()
                // The mask keeps a negative offset's sign extension out of the upper half: without
                // it, -1 would fill all 64 bits no matter what was shifted in.
                val offsetPacked = (offset.toLong() and 0xFFFFFFFFL) or (offset.toLong() shl 32)
                val target = source.alignedOffset(offsetPacked, source.containerSize)
                // No container extent is used here, so an aligned x of 30 with an offset of 10
                // gives -40.
                callback(-(target shr 32).toInt() - offset)
            }
            2 -> {
                val offset = (value as Number).toInt()
                // This mode uses the lower half of containerSize and of the aligned result instead
                // of the upper halves.
                val full = (source.containerSize and 0xFFFFFFFFL).toInt()
                val offsetPacked = (offset.toLong() and 0xFFFFFFFFL) or (offset.toLong() shl 32)
                val target = source.alignedOffset(offsetPacked, source.containerSize)
                callback(full - (target and 0xFFFFFFFFL).toInt())
            }
            3 -> {
                val offset = (value as Number).toInt()
                val offsetPacked = (offset.toLong() and 0xFFFFFFFFL) or (offset.toLong() shl 32)
                val target = source.alignedOffset(offsetPacked, source.containerSize)
                callback(-(target and 0xFFFFFFFFL).toInt() - offset)
            }
            4 -> {
                val offset = (value as Number).toInt()
                // If the target state has no recorded size, origin is null and the size falls back
                // to 0, so alignment runs against an empty area.
                val origin = source.sizeByState.get(source.transition.targetState.value) as StateValue<*>?
                val packedSize = if (origin != null) (origin.value as PackedLong).packedValue else 0L
                // The operands are in the reverse order from modes 0-3, but the bits are the same:
                // the offset sits in both halves.
                val offsetPacked = (offset.toLong() shl 32) or (offset.toLong() and 0xFFFFFFFFL)
                val target = source.alignment.align(offsetPacked, packedSize, LayoutDirection.Ltr)
                callback(-(target shr 32).toInt() - offset)
            }
            5 -> {
                val offset = (value as Number).toInt()
                val origin = source.sizeByState.get(source.transition.targetState.value) as StateValue<*>?
                val packedSize = if (origin != null) (origin.value as PackedLong).packedValue else 0L
                val offsetPacked = (offset.toLong() shl 32) or (offset.toLong() and 0xFFFFFFFFL)
                val target = source.alignment.align(offsetPacked, packedSize, LayoutDirection.Ltr)
                // The offset is not subtracted here, so a recorded width of 200 and an aligned x
                // of 50 give 150.
                callback(-(target shr 32).toInt() + (packedSize shr 32).toInt())
            }
            6 -> {
                val offset = (value as Number).toInt()
                val origin = source.sizeByState.get(source.transition.targetState.value) as StateValue<*>?
                val packedSize = if (origin != null) (origin.value as PackedLong).packedValue else 0L
                val offsetPacked = (offset.toLong() shl 32) or (offset.toLong() and 0xFFFFFFFFL)
                val target = source.alignment.align(offsetPacked, packedSize, LayoutDirection.Ltr)
                callback(-(target and 0xFFFFFFFFL).toInt() - offset)
            }
            else -> {
                val offset = (value as Number).toInt()
                val origin = source.sizeByState.get(source.transition.targetState.value) as StateValue<*>?
                val packedSize = if (origin != null) (origin.value as PackedLong).packedValue else 0L
                val offsetPacked = (offset.toLong() shl 32) or (offset.toLong() and 0xFFFFFFFFL)
                val target = source.alignment.align(offsetPacked, packedSize, LayoutDirection.Ltr)
                // This is the lower-half counterpart of mode 5: the recorded height minus the
                // aligned y.
                callback(-(target and 0xFFFFFFFFL).toInt() + (packedSize and 0xFFFFFFFFL).toInt())
            }
        }
    }
}
