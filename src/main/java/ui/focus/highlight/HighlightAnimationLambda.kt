package ui.focus.highlight

import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The shrink suspends first, so layoutInfo is read only after it finishes; the four launches then
 * run concurrently, and this function does not wait for them.
 */
internal suspend fun CoroutineScope.HighlightAnimationLambda(node: FocusHighlightNode) {
    // Scale animation: shrink first, then move to expandTo (bounded by max fit)
    node.scaleAnimatable.animateTo(node.shrinkTo, node.resetSpec)

    // Bound max scale by allowed insets to avoid clipping
    // Compute target
    val transform = run {
        val wBounds = node.layoutInfo.value
        if (wBounds == null) {
            FocusHighlightTransform(scale = node.expandTo, offsetX = 0f, offsetY = 0f)
        } else {
            val inset = node.focusSafetyInset
            val container = wBounds.containerBounds
            val safeMaxX = container.right - inset
            val safeMaxY = container.bottom - inset
            val bounds = wBounds.bounds
            val w = bounds.right - bounds.left
            val h = bounds.bottom - bounds.top
            val center = bounds.center

            // compute allowed max scale to keep both dims within bounds
            val maxScaleByX = (safeMaxX - inset) / w
            val maxScaleByY = (safeMaxY - inset) / h
            val boundedMax = min(maxScaleByX, maxScaleByY)

            // boundedMax may fall below 1 or shrinkTo, and the final scale follows it down.
            val s = node.expandTo.coerceAtMost(boundedMax)

            // translate so that bounds stay within safety inset
            // move right if too close to left edge, left if too close to right edge
            val scaledW = w * s
            val scaledH = h * s
            var tx = 0f
            var ty = 0f

            // Only one side is corrected per axis, with the left edge checked first; e.g. center.x
            // 100, scaledW 240, inset 40 gives leftBound -20 and tx 60.
            val leftBound = center.x - scaledW / 2f
            if (leftBound < inset) {
                tx = inset - leftBound
            } else {
                val rightBound = center.x + scaledW / 2f
                if (rightBound > safeMaxX) tx = safeMaxX - rightBound
            }

            // move down if too close to top edge, up if too close to bottom edge
            val topBound = center.y - scaledH / 2f
            if (topBound < inset) {
                ty = inset - topBound
            } else {
                val bottomBound = center.y + scaledH / 2f
                if (bottomBound > safeMaxY) ty = safeMaxY - bottomBound
            }
            FocusHighlightTransform(scale = s, offsetX = tx, offsetY = ty)
        }
    }
    launch(block = AnimateFocusStateLambda(node = node))
    launch { node.scaleAnimatable.animateTo(targetValue = transform.scale, animationSpec = node.animationSpec) }
    launch { node.offsetXAnimatable.animateTo(targetValue = transform.offsetX, animationSpec = node.animationSpec) }
    launch {
        node.offsetYAnimatable.animateTo(targetValue = transform.offsetY, animationSpec = node.animationSpec)
    }
}
