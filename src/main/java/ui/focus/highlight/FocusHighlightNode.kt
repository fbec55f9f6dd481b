package ui.focus.highlight

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Where the highlighted element sits in the window, and the bounds of the whole window. */
internal data class FocusLayoutInfo(val bounds: Rect, val containerBounds: Rect)

/** The scale and offset (px) the highlight animates the element to. */
internal data class FocusHighlightTransform(val scale: Float, val offsetX: Float, val offsetY: Float)

/** Animates the node's focus progress to 1, alongside the scale and offset animations. */
internal class AnimateFocusStateLambda(private val node: FocusHighlightNode) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        node.focusAnimatable.animateTo(1f, node.animationSpec)
    }
}

/**
 * The node of FocusHighlightElement: while [isFocused] holds true the element shrinks to
 * [shrinkTo], then grows to [expandTo] (bounded so it stays [focusSafetyInset] px inside the
 * window) and moves away from the window's edges; when focus goes it returns to its place.
 */
internal class FocusHighlightNode(
    var shrinkTo: Float,
    var expandTo: Float,
    var isFocused: MutableState<Boolean>,
    var focusSafetyInset: Float,
    var layoutInfo: MutableState<FocusLayoutInfo?>,
    var onTranslationChanged: (Any?.(Density) -> Any?)?,
) : Modifier.Node(), LayoutModifierNode {
    val scaleAnimatable = Animatable(1f)
    val offsetXAnimatable = Animatable(0f)
    val offsetYAnimatable = Animatable(0f)
    val focusAnimatable = Animatable(0f)

    /** The shrink and the return to rest. */
    val resetSpec: AnimationSpec<Float> = tween(durationMillis = 150)

    /** The growth to the highlighted scale and offset. */
    val animationSpec: AnimationSpec<Float> = tween(durationMillis = 300)

    override fun onAttach() {
        coroutineScope.launch {
            snapshotFlow { isFocused.value }.collect { focused ->
                if (focused) {
                    launch { HighlightAnimationLambda(this@FocusHighlightNode) }
                } else {
                    launch { focusAnimatable.animateTo(0f, resetSpec) }
                    launch { AnimateScaleUpLambda(this@FocusHighlightNode) }
                    launch { ResetOffsetXLambda(this@FocusHighlightNode) }
                    launch { ResetOffsetYLambda(this@FocusHighlightNode) }
                }
            }
        }
    }

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        return layout(placeable.width, placeable.height) {
            placeable.placeWithLayer(0, 0) {
                scaleX = scaleAnimatable.value
                scaleY = scaleAnimatable.value
                translationX = offsetXAnimatable.value
                translationY = offsetYAnimatable.value
            }
        }
    }
}
