// Stand-in for androidx.glance.BackgroundModifier and background (Glance, not served): a node's background colour.
package androidx.glance

import androidx.glance.unit.ColorProvider

class BackgroundModifier(val colorProvider: ColorProvider) : GlanceModifier.Element

fun GlanceModifier.background(colorProvider: ColorProvider): GlanceModifier =
    this.then(BackgroundModifier(colorProvider))
