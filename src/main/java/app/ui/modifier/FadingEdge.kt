package app.ui.modifier

import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer

/**
 * Masks the content with [brush]: the content keeps the brush's alpha at each point, so where the
 * brush is transparent the content fades out.
 */
fun androidx.compose.ui.Modifier.fadingEdge(brush: Brush): androidx.compose.ui.Modifier =
    this
        .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
        .drawWithContent {
            drawContent()
            drawRect(brush = brush, blendMode = BlendMode.DstIn)
        }
