package app.frames

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.graphics.ImageBitmap

/** A live picture (a camera preview or a video's frames): its current frame ([frameSource]) and how many were shown. */
class FrameState(val frameSource: State<ImageBitmap?>) {
    private val shown = mutableIntStateOf(0)

    val framesShown: Int get() = shown.intValue

    fun onFrameShown(@Suppress("UNUSED_PARAMETER") frame: Any?) {
        shown.intValue += 1
    }
}
