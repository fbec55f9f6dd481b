// Stand-in for androidx.media3.ui.compose.modifiers.resizeWithContentScale (Media3 UI Compose, not served):
// sizes the surface to the video's aspect ratio under [contentScale]; with the size unknown it changes nothing.
@file:JvmName("ResizeKt")

package androidx.media3.ui.compose.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.ScaleFactor
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

fun Modifier.resizeWithContentScale(contentScale: ContentScale, sourceSizeDp: Size?): Modifier =
    if (sourceSizeDp == null || sourceSizeDp.width <= 0f || sourceSizeDp.height <= 0f) this
    else layout { measurable, constraints ->
        val src = Size(sourceSizeDp.width * density, sourceSizeDp.height * density)
        val dst = Size(
            if (constraints.hasBoundedWidth) constraints.maxWidth.toFloat() else src.width,
            if (constraints.hasBoundedHeight) constraints.maxHeight.toFloat() else src.height,
        )
        val scale: ScaleFactor = contentScale.computeScaleFactor(src, dst)
        val w = (src.width * scale.scaleX).roundToInt().coerceIn(constraints.minWidth, constraints.maxWidth)
        val h = (src.height * scale.scaleY).roundToInt().coerceIn(constraints.minHeight, constraints.maxHeight)
        val placeable = measurable.measure(Constraints.fixed(w, h))
        layout(w, h) { placeable.place(0, 0) }
    }
