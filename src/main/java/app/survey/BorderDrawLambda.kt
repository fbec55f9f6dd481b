package app.survey

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import app.sharedtransition.ui.Palette

/**
 * Draws the content with a [Palette.scrim] overlay on top. Variant 0 is the `drawWithCache` block,
 * any other variant is the `onDrawWithContent` block it registers.
 */
class BorderDrawLambda(
  @JvmField val strokeWidth: Float,
  @JvmField val variant: Int,
) : Function1<Any?, Any?> {
  override fun invoke(receiver: Any?): Any? = when (variant) {
    0 -> {
      @Suppress("UNCHECKED_CAST")
      val block = BorderDrawLambda(strokeWidth, 1) as ContentDrawScope.() -> Unit
      (receiver as CacheDrawScope).onDrawWithContent(block)
    }
    else -> {
      val scope = receiver as ContentDrawScope
      scope.drawContent()
      // strokeWidth acts as the scrim alpha, drawn after the content so it covers it.
      scope.drawRect(Palette.scrim.copy(alpha = strokeWidth))
      Unit
    }
  }
}
