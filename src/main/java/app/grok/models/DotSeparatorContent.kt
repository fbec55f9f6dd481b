/*
 * Shows a bullet character as text inside an animated visibility scope, padded 4 dp on its end and
 * tinted with the theme's secondary color. The content is produced by calling the shared instance
 * as an extension on that scope.
 */
package app.grok.models

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.sharedtransition.ui.ContextKeyHolder as AppearanceLocals
import app.runtime.tasks.ActivityContextHelper.resolveContextKey as defaultAppearance
import app.theme2.ThemeLocals

class DotSeparatorContent {

    companion object {
        /**
         * The class has no fields, so this one instance can be reused wherever a separator is
         * needed.
         */
        val instance = DotSeparatorContent()
    }

    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // Theme colors, built from the current appearance when no colors are provided
        val colors = ThemeLocals.colors.current
            ?: ThemeLocals.colorsFactory.current.create(AppearanceLocals.appearance.current ?: defaultAppearance())
        Text(
            text = "•",
            modifier = Modifier.padding(end = 4.dp),
            color = colors.secondaryColor
        )
    }
}
