package app.compose.lambdas

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import app.compose.ui.LatexSkiaGraphics
import com.google.android.gms.internal.play_billing.t0_2
import styledtext.InlineRichContent

/**
 * Draws [icon]'s formula, laid out by jlatexmath-android, at the icon's pixel size: the library's
 * drawing calls go to the canvas Compose draws with. A formula that failed to parse draws nothing.
 */
@Composable
internal fun LatexIconImage(icon: LatexIcon, modifier: Modifier) {
    val drawable = icon.drawable ?: return
    val density = LocalDensity.current
    val size = with(density) { DpSize(icon.width.toDp(), icon.height.toDp()) }
    Canvas(modifier.size(size)) {
        drawIntoCanvas { drawable.draw(LatexSkiaGraphics(it.nativeCanvas), 0, 0) }
    }
}

/**
 * An answer's formula as a text's inline content: a placeholder of the formula's size in pixels, the
 * formula drawn into it (through the chat's LaTeX composable) in the text's colour.
 */
internal fun latexInlineContent(latex: String): InlineRichContent {
    // The size does not depend on the colour, so any colour measures it.
    val measured = LatexIcon(latex, androidx.compose.ui.graphics.Color.Black)
    val size = IntSize(measured.width, measured.height)
    val content: @Composable Density.(String) -> Unit = { _ ->
        val color = LocalContentColor.current
        val icon = remember(latex, color) { LatexIcon(latex, color) }
        t0_2.b(icon, null, currentComposer, 0, 2)
    }
    return InlineRichContent({ size }, content)
}
