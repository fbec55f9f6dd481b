@file:Suppress("UNCHECKED_CAST")

package app.ui.compose2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.ui.defaults.ComposeInvoker
import runtime.callComposable

/** The app's surface renderers, in the decompiled form that their Java callers use. */
object ComposeRenderers {
    /**
     * A Material 3 surface holding [content]: clickable when [onClick] is given. Colours are packed
     * longs, the elevation is in dp; bit i of [defaults] set means argument i was not given and
     * takes its default (no modifier, interaction source or border, a rectangle, the theme's
     * surface colour and the content colour that goes with it, no elevation). The restart scope
     * runs [ComposeInvoker] with the same arguments.
     */
    @JvmStatic
    fun renderSurfaceBox(
        modifier: Modifier?,
        interactionSource: MutableInteractionSource?,
        shape: Shape?,
        border: BorderStroke?,
        background: Long,
        contentColor: Long,
        elevation: Float,
        onClick: (() -> Unit)?,
        content: H4.ComposableLambda,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val given = { bit: Int -> defaults and (1 shl bit) == 0 }
        val restart = composer.startRestartGroup(-1069640563)
        callComposable(restart) {
            val color = if (given(4)) Color(background.toULong()) else MaterialTheme.colorScheme.surface
            val onColor = if (given(5)) Color(contentColor.toULong()) else contentColorFor(color)
            val surfaceModifier = if (given(0) && modifier != null) modifier else Modifier
            val surfaceShape = if (given(2) && shape != null) shape else RectangleShape
            val tonal = if (given(6)) elevation.dp else 0.dp
            val body = content as @Composable () -> Unit
            if (given(7) && onClick != null) {
                Surface(
                    onClick = onClick,
                    modifier = surfaceModifier,
                    shape = surfaceShape,
                    color = color,
                    contentColor = onColor,
                    tonalElevation = tonal,
                    border = if (given(3)) border else null,
                    interactionSource = if (given(1)) interactionSource else null,
                    content = body,
                )
            } else {
                Surface(
                    modifier = surfaceModifier,
                    shape = surfaceShape,
                    color = color,
                    contentColor = onColor,
                    tonalElevation = tonal,
                    border = if (given(3)) border else null,
                    content = body,
                )
            }
        }
        restart.endRestartGroup()?.updateScope { next, _ ->
            ComposeInvoker(
                modifier, interactionSource, shape, border, background, contentColor, elevation, onClick, content,
                changed, defaults,
            ).invoke(next, 0)
        }
    }

    /**
     * [modifier] blurred by [radius] dp (a glow's soft edge), the blur kept inside [edge] or, when
     * it is null, let spread past the bounds (Compose's `blur` with its edge treatment).
     */
    @JvmStatic
    fun applyOptionalPadding(modifier: Modifier, radius: Int, edge: Shape?): Modifier =
        modifier.blur(radius.dp, BlurredEdgeTreatment(edge))
}
