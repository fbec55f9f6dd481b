package app.palette

import androidx.compose.runtime.Composable
import app.sharedtransition.ui.LocalContextKey
import app.theme2.ThemeFactory
import app.theme2.ThemeLocals
import com.google.android.gms.internal.measurement.O1

/** The provided theme colours as Compose colours, null where none are provided. */
object LocalHorizonColors {
    val current: O1.UiColors?
        @Composable get() = ThemeLocals.localColors.current?.let { O1.UiColors(it) }
}

/** The provided colour factory, read as `LocalHorizonColorsFactory.current.create(mode)`. */
object LocalHorizonColorsFactory {
    val current: HorizonColorsFactory
        @Composable get() = HorizonColorsFactory(ThemeLocals.localFactory.current)
}

/** Builds the colours of a theme mode with the provided [factory], as Compose colours. */
class HorizonColorsFactory(private val factory: ThemeFactory) {
    @Composable
    fun create(mode: LocalContextKey): O1.UiColors = O1.UiColors(factory.create(mode))

    /** The same, under the name the tab row uses. */
    @Composable
    fun colorsFor(mode: LocalContextKey): O1.UiColors = create(mode)
}
