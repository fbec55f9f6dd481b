// Stand-in for androidx.glance.color.ColorProviders (Glance, not served): the theme's colour roles.
package androidx.glance.color

import androidx.glance.unit.ColorProvider

class ColorProviders(
    val primary: ColorProvider,
    val onPrimary: ColorProvider,
    val primaryContainer: ColorProvider,
    val onPrimaryContainer: ColorProvider,
    val background: ColorProvider,
    val onBackground: ColorProvider,
    val widgetBackground: ColorProvider,
)
