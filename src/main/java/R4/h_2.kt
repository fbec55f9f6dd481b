package R4

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Compose UI's drawing modifiers (androidx.compose.ui.draw), as the minified code calls them. */
object h_2 {
    /** Modifier.alpha. */
    @JvmStatic fun a(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)

    /** Modifier.clip. */
    @JvmStatic fun b(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /** Modifier.drawBehind. */
    @JvmStatic fun d(modifier: Modifier, onDraw: (DrawScope) -> Unit): Modifier = modifier.drawBehind(onDraw)

    /** Modifier.drawWithCache. */
    @JvmStatic fun f(modifier: Modifier, onBuildDrawCache: (CacheDrawScope) -> DrawResult): Modifier =
        modifier.drawWithCache(onBuildDrawCache)

    /** Modifier.rotate. */
    @JvmStatic fun h(modifier: Modifier, degrees: Float): Modifier = modifier.rotate(degrees)
}
