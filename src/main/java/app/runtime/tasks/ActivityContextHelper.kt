@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.runtime.tasks

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalInspectionMode
import app.sharedtransition.ui.LocalContextKey
import runtime.callComposable

/**
 * The theme mode where none is provided: light in a preview, else dark when the system's dark
 * setting is on. (The theme members of the app's merged helper class; the class's other members
 * are written where their callers need them.)
 */
object ActivityContextHelper {
    @Composable
    @JvmStatic
    fun contextKeyHolder(): LocalContextKey =
        if (LocalInspectionMode.current) LocalContextKey.Light
        else if (isSystemInDarkTheme()) LocalContextKey.Dark
        else LocalContextKey.Light

    @Composable
    @JvmStatic
    fun resolveContextKey(): LocalContextKey = contextKeyHolder()

    @JvmStatic
    fun resolveContext(composer: Composer): LocalContextKey = callComposable(composer) { contextKeyHolder() }

    @JvmStatic
    fun defaultContextKey(composer: Composer): LocalContextKey = resolveContext(composer)

    @JvmStatic
    fun currentContextKey(composer: Composer): LocalContextKey = resolveContext(composer)

    @JvmStatic
    fun current(composer: Composer): LocalContextKey = resolveContext(composer)

    /** The same mode, under the name the palette fallbacks use. */
    @JvmStatic
    fun fallbackPalette(composer: Composer): LocalContextKey = resolveContext(composer)
}
