// Stand-in for Android Compose's painterResource(id) (the desktop artifacts only load files):
// the drawable of the resource id; a picture file (the buttons' placeholder art, a word on a shape)
// is decoded from the resource's bytes and drawn scaled to its place, a shape drawable is drawn as
// its shape and colour, anything else as a neutral grey box of its intrinsic size.
package androidx.compose.ui.res

import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt

@Composable
fun painterResource(id: Int): Painter {
    val resources = LocalResources.current
    return remember(resources, id) {
        val value = TypedValue()
        resources.getValue(id, value, true)
        if (value.string?.endsWith(".png") == true) picturePainter(resources, id, value) else DrawablePainter(resources.getDrawable(id, null))
    }
}

/** The picture file of [id], its intrinsic size scaled from the file's density to the display's, as Android scales it. */
private fun picturePainter(resources: Resources, id: Int, value: TypedValue): Painter {
    val image = org.jetbrains.skia.Image.makeFromEncoded(resources.openRawResource(id).use { it.readBytes() }).toComposeImageBitmap()
    val fileDensity = when (value.density) {
        TypedValue.DENSITY_DEFAULT -> 160
        TypedValue.DENSITY_NONE -> resources.displayMetrics.densityDpi
        else -> value.density
    }
    val scale = resources.displayMetrics.densityDpi.toFloat() / fileDensity
    return PicturePainter(image, Size(image.width * scale, image.height * scale))
}

private class PicturePainter(private val image: ImageBitmap, override val intrinsicSize: Size) : Painter() {
    private var colorFilter: ColorFilter? = null

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    override fun DrawScope.onDraw() {
        val target = IntSize(size.width.roundToInt(), size.height.roundToInt())
        drawImage(image, dstSize = target, colorFilter = colorFilter, filterQuality = FilterQuality.Medium)
    }
}

private class DrawablePainter(drawable: Drawable) : Painter() {
    private val color: Color
    private val oval: Boolean

    init {
        when (drawable) {
            is GradientDrawable -> {
                color = drawable.color?.defaultColor?.let { Color(it) } ?: Color.Gray
                oval = drawable.shape == GradientDrawable.OVAL
            }
            is ColorDrawable -> {
                color = Color(drawable.color)
                oval = false
            }
            else -> {
                color = Color.Gray
                oval = false
            }
        }
    }

    override val intrinsicSize: Size = if (drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0) {
        Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
    } else {
        Size.Unspecified
    }

    override fun DrawScope.onDraw() {
        if (oval) drawOval(color) else drawRect(color)
    }
}
