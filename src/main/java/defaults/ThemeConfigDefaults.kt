package defaults

import androidx.compose.runtime.Composable
import app.sharedtransition.ui.LocalContextKey
import themeconfig.ThemeConfigDefaults

/** The theme mode used where a screen provides none (light in a preview, else the system's). */
@Composable
fun rememberDefaultThemeConfig(): LocalContextKey = ThemeConfigDefaults.fallback()
