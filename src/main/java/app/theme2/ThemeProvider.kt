package app.theme2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.sharedtransition.ui.ContextKeyHolder
import com.google.android.gms.internal.measurement.O1

/** The current theme's colours (as Compose colours) and text styles, read inside a composition. */
object ThemeProvider {
    val strings: O1.UiColors
        @Composable get() = O1.c0()

    val typography: O1.Typography
        @Composable get() = O1.o0()

    /** The round shape of the theme's icon buttons (the chat input's send, voice and cancel). */
    @JvmStatic
    fun shape(composer: androidx.compose.runtime.Composer): androidx.compose.ui.graphics.Shape = ThemeShapes.imageShape()

    /**
     * Draws [content] with the theme's colours provided: the colours already provided, else
     * those the factory builds for the screen's theme mode (or the default mode).
     */
    @Composable
    operator fun invoke(content: @Composable () -> Unit) {
        val colors = ThemeLocals.localColors.current
            ?: ThemeLocals.localFactory.current.create(ContextKeyHolder.localKey.current ?: themeconfig.ThemeConfigDefaults.fallback())
        CompositionLocalProvider(ThemeLocals.localColors provides colors, content = content)
    }
}
