/*
 * Suspends while animating the vertical offset back to 0f with resetSpec.
 */
package ui.focus.highlight

internal suspend fun ResetOffsetYLambda(node: FocusHighlightNode) {
    node.offsetYAnimatable.animateTo(targetValue = 0f, animationSpec = node.resetSpec)
}
