package app.attachment

import android.os.Build
import androidx.compose.animation.Animatable
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import app.runtime.tasks.ActivityContextHelper
import app.sharedtransition.ui.LocalContextKey as ActivityContextKey
import app.sharedtransition.ui.ContextKeyHolder
import app.snackbar.AnimationTokens
import app.ui.compose2.ComposeRenderers
import unnamed.meshGradient

internal object AnimatedPulseContent {

    @Composable
    fun AnimatedVisibilityScope.Content() {
        // A key from the composition wins; the helper's key is used only when none is provided.
        val type = ContextKeyHolder.localContextKey.current ?: ActivityContextHelper.resolveContextKey()

        // The scale only feeds the alpha below. For example, Dark on API 31 or later gives 1 × 0.2
        // = 0.2 opacity, and Light below API 31 gives 0.4 × 0.5 = 0.2.
        val baseScale = when (type) {
            ActivityContextKey.STANDARD -> 0.5f
            ActivityContextKey.LIGHTS_OUT -> 0.2f
            ActivityContextKey.DIM -> 1.0f
        }

        // Below Android 12 (S) the gradient is drawn at 0.4 of the alpha it gets on newer
        // releases.
        val baseAlpha = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            1f
        } else {
            0.4f
        }

        val centerColorKey = AnimationTokens.pulseColors()
        // Each color starts from a random pick and is kept across recompositions until its key
        // changes. edgeColor is shared by two mesh points, so those two corners always match.
        val centerColor = remember(centerColorKey) { Animatable(AnimationTokens.pulseColors().random()) }
        val edgeColorKey = AnimationTokens.pulseColors()
        val edgeColor = remember(edgeColorKey) { Animatable(AnimationTokens.pulseColors().random()) }
        val cornerColorKey = AnimationTokens.pulseColors()
        val cornerColor = remember(cornerColorKey) { Animatable(AnimationTokens.pulseColors().random()) }

        // 3x3 grid of (position, color) points; the outer top row and left column stay transparent.
        val handle =
            ComposeRenderers.applyOptionalPadding(Modifier.fillMaxSize(1f), 24, null)
                .alpha(baseAlpha * baseScale)
                .meshGradient(
                    listOf(
                        listOf(
                            Offset(0f, 0f) to Color.Transparent,
                            Offset(0.5f, 0f) to Color.Transparent,
                            Offset(1f, 0f) to Color.Transparent,
                        ),
                        listOf(
                            Offset(0f, 0.5f) to Color.Transparent,
                            Offset(0.5f, 0.5f) to centerColor.value,
                            Offset(1f, 0.5f) to edgeColor.value,
                        ),
                        listOf(
                            Offset(0f, 1f) to Color.Transparent,
                            Offset(0.5f, 1f) to edgeColor.value,
                            Offset(1f, 1f) to cornerColor.value,
                        ),
                    )
                )
        Box(handle)
    }
}
