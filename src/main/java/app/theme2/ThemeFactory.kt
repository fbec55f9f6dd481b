@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.theme2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.sharedtransition.ui.LocalContextKey
import runtime.callComposable

/** Builds the colour scheme of a theme mode. */
interface ThemeFactory {
    @Composable
    fun colorScheme(themeVariant: LocalContextKey): ThemeColors

    @Composable
    fun create(themeVariant: LocalContextKey): ThemeColors = colorScheme(themeVariant)

    /** The same, for the decompiled callers that pass the composer themselves. */
    fun create(themeVariant: LocalContextKey, composer: Composer): ThemeColors =
        callComposable(composer) { colorScheme(themeVariant) }

    /** The same, under the minified name the decompiled callers use. */
    fun a(themeVariant: LocalContextKey, composer: Composer): ThemeColors = create(themeVariant, composer)

    /** The same, under the name the chat composer uses. */
    @Composable
    fun createColors(themeVariant: LocalContextKey): ThemeColors = colorScheme(themeVariant)
}
