// Stand-in for androidx.glance.appwidget's cornerRadius (Glance, not served): rounds a node's corners.
package androidx.glance.appwidget

import androidx.compose.ui.unit.Dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Dimension

class CornerRadiusModifier(val radius: Dimension) : GlanceModifier.Element

fun GlanceModifier.cornerRadius(radius: Dp): GlanceModifier =
    this.then(CornerRadiusModifier(Dimension.Dp(radius)))
