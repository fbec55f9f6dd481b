// Stand-in for Android Compose's painterResource(id) (the desktop artifacts only load files):
// the drawable of the resource id, drawn as its shape and colour when it is a shape drawable
// (the app's placeholder art), else as a neutral grey box of its intrinsic size.
package androidx.compose.ui.res

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalResources

@Composable
fun painterResource(id: Int): Painter {
    val resources = LocalResources.current
    return remember(resources, id) { DrawablePainter(resources.getDrawable(id, null)) }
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
