package app.theme2

import ai.x.grom.main.GrokRootComponent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.sharedtransition.ui.ContextKeyHolder
import app.sharedtransition.ui.LocalContextKey
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.google.android.gms.internal.measurement.O1

/**
 * The app's theme around a window's content, in [variant] when one is given, else in the mode
 * provided above, else in the one the system's dark setting gives: Material's colour scheme for
 * that mode (light, or dark for the dark and high-contrast modes) with the theme's accent,
 * background, surface, container, outline and text colours, the theme's text colour for plain
 * text and icons, and the theme's background behind the content (the window's background on
 * Android).
 */
@Composable
fun AppThemeRoot(variant: LocalContextKey? = null, content: @Composable () -> Unit) {
    if (variant != null) {
        CompositionLocalProvider(ContextKeyHolder.localKey provides variant) { ThemedContent(content) }
    } else {
        ThemedContent(content)
    }
}

@Composable
private fun ThemedContent(content: @Composable () -> Unit) {
    val colors = O1.c0()
    val base = if (colors.colors.isLight) lightColorScheme() else darkColorScheme()
    val scheme = base.copy(
        primary = colors.accent,
        onPrimary = colors.onAccent,
        background = colors.background,
        onBackground = colors.textPrimary,
        surface = colors.surface,
        onSurface = colors.textPrimary,
        onSurfaceVariant = colors.textSecondary,
        surfaceVariant = colors.surfaceContainer,
        surfaceContainerHighest = colors.surfaceContainer,
        outline = colors.outline,
        outlineVariant = colors.outlineVariant,
        error = colors.error,
    )
    MaterialTheme(colorScheme = scheme) {
        CompositionLocalProvider(LocalContentColor provides colors.textPrimary) {
            Box(Modifier.fillMaxSize().background(colors.background)) { content() }
        }
    }
}

/**
 * The theme variant that the signed-in user of [root] chose on the settings page, null while no
 * user's pages are loaded or the user chose none.
 */
@Composable
fun chosenThemeVariant(root: GrokRootComponent): LocalContextKey? {
    val loaded = root.stack.subscribeAsState().value.active.instance as? GrokRootComponent.Child.Loaded ?: return null
    val chosen = remember(loaded) { loaded.userComponent.settingsFactory.chosenThemeVariant() }
    return chosen.collectAsState(null).value
}
