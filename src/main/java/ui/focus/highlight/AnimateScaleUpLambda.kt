/*
 * Suspends while animating the node's scale back to 1f with its resetSpec.
 */
package ui.focus.highlight

internal suspend fun AnimateScaleUpLambda(node: FocusHighlightNode) {
    node.scaleAnimatable.animateTo(targetValue = 1f, animationSpec = node.resetSpec)
}
