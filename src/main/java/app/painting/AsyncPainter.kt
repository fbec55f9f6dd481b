package app.painting

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.IntSize

/** A painter of an image that loads later: nothing until [image] is set, then the image scaled to the bounds. */
class AsyncPainter(private val alpha: Float) : Painter() {
    private val loaded = mutableStateOf<ImageBitmap?>(null)

    var image: ImageBitmap?
        get() = loaded.value
        set(value) {
            loaded.value = value
        }

    override val intrinsicSize: Size
        get() = loaded.value?.let { Size(it.width.toFloat(), it.height.toFloat()) } ?: Size.Unspecified

    override fun DrawScope.onDraw() {
        val bitmap = loaded.value ?: return
        drawImage(bitmap, dstSize = IntSize(size.width.toInt(), size.height.toInt()), alpha = alpha)
    }
}
