/*
 * Carries the highlight settings into the modifier tree: create builds a FocusHighlightNode from
 * all six fields, and update copies the same six onto a reused node. Because this is a data class,
 * equality over these fields decides whether Compose calls update. The two MutableState holders
 * are passed by reference, so the node and the composable share them.
 */
package ui.focus.highlight

import androidx.compose.runtime.MutableState
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.Density

internal data class FocusHighlightElement(
    val shrinkTo: Float,
    val expandTo: Float,
    val isFocused: MutableState<Boolean>,
    val focusSafetyInset: Float,
    val layoutInfo: MutableState<FocusLayoutInfo?>,
    val onTranslationChanged: (Any?.(Density) -> Any?)?,
) : ModifierNodeElement<FocusHighlightNode>() {
    override fun create(): FocusHighlightNode = FocusHighlightNode(shrinkTo = shrinkTo, expandTo = expandTo, isFocused = isFocused, focusSafetyInset = focusSafetyInset, layoutInfo = layoutInfo, onTranslationChanged = onTranslationChanged)

    /**
     * Must assign every field that create passes, or a reused node keeps stale values.
     */
    override fun update(node: FocusHighlightNode) {
        node.shrinkTo = shrinkTo
        node.expandTo = expandTo
        node.isFocused = isFocused
        node.focusSafetyInset = focusSafetyInset
        node.layoutInfo = layoutInfo
        node.onTranslationChanged = onTranslationChanged
    }
}
