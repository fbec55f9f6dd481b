package app.camera

import android.util.Range

/** A camera stream's specification values. */
object StreamSpec {
    /** No expected frame rate: the template's AE target range stays. */
    @JvmField
    val FRAME_RATE_RANGE_UNSPECIFIED: Range<Int> = Range(0, 0)
}
