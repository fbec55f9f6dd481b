// Stand-in for androidx.glance.GlanceTheme (Glance, not served): the widget's colours, Material's baseline scheme by default.
package androidx.glance

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.glance.color.ColorProviders
import androidx.glance.unit.ColorProvider

object GlanceTheme {
    val colors: ColorProviders
        @Composable get() = LocalColors.current
}

@Composable
fun GlanceTheme(colors: ColorProviders = GlanceTheme.colors, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalColors provides colors, content = content)
}

/**
 * Fixed colours in this stub, whereas Glance's default follows the device's dynamic colours where
 * the platform offers them.
 */
internal val LocalColors = staticCompositionLocalOf {
    ColorProviders(
        primary = ColorProvider(Color(0xFF6750A4)),
        onPrimary = ColorProvider(Color(0xFFFFFFFF)),
        primaryContainer = ColorProvider(Color(0xFFEADDFF)),
        onPrimaryContainer = ColorProvider(Color(0xFF21005D)),
        background = ColorProvider(Color(0xFFFFFBFE)),
        onBackground = ColorProvider(Color(0xFF1C1B1F)),
        widgetBackground = ColorProvider(Color(0xFFFFFBFE)),
    )
}
