/*
 * Suspends while animating the horizontal offset back to 0f with resetSpec.
 */
package ui.focus.highlight

internal suspend fun ResetOffsetXLambda(node: FocusHighlightNode) {
    node.offsetXAnimatable.animateTo(targetValue = 0f, animationSpec = node.resetSpec)
}
