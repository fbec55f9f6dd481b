// Stand-in for androidx.glance.layout's size modifiers (Glance, not served): width, height, fill and weight.
package androidx.glance.layout

import androidx.compose.ui.unit.Dp
import androidx.glance.GlanceModifier

class WidthModifier(val width: Dimension) : GlanceModifier.Element

class HeightModifier(val height: Dimension) : GlanceModifier.Element

fun GlanceModifier.width(width: Dp): GlanceModifier = this.then(WidthModifier(Dimension.Dp(width)))

fun GlanceModifier.height(height: Dp): GlanceModifier = this.then(HeightModifier(Dimension.Dp(height)))

/**
 * Unlike Glance, this stub has no fillMaxSize, no wrapContent modifiers and no two-value size.
 */
fun GlanceModifier.size(size: Dp): GlanceModifier = this.width(size).height(size)

fun GlanceModifier.fillMaxWidth(): GlanceModifier = this.then(WidthModifier(Dimension.Fill))

fun GlanceModifier.fillMaxHeight(): GlanceModifier = this.then(HeightModifier(Dimension.Fill))
