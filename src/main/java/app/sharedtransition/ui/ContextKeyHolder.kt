@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.sharedtransition.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalInspectionMode

/**
 * The composition local of the theme mode (null where none is provided, so the mode follows the
 * system's dark setting), under the names the app's files use for it.
 */
object ContextKeyHolder {
    @JvmField
    val localKey: ProvidableCompositionLocal<LocalContextKey?> = staticCompositionLocalOf { null }

    @JvmField val KEY = localKey
    @JvmField val Key = localKey
    @JvmField val contextKey = localKey
    @JvmField val contextKeyLocal = localKey
    @JvmField val local = localKey
    @JvmField val localContextKey = localKey
    @JvmField val appearance = localKey

    /** Whether the composition is drawn as a preview (Compose's inspection mode). */
    @JvmStatic
    fun isEnabled(composer: Composer): Boolean = composer.consume(LocalInspectionMode)
}
