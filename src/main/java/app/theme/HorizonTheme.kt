package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.currentComposer
import app.sharedtransition.ui.ContextKeyHolder
import app.sharedtransition.ui.HorizonTypography
import app.sharedtransition.ui.LocalContextKey
import app.sharedtransition.ui.LocalShapeFactory
import app.sharedtransition.ui.ShapeFactory
import app.ui.context

/** The theme mode under the name the design system's screens use (STANDARD light, LIGHTS_OUT dark). */
typealias HorizonThemeMode = LocalContextKey

/** The provided theme mode, null where none is: the app theme's mode local. */
val LocalHorizonThemeMode: ProvidableCompositionLocal<LocalContextKey?>
    get() = ContextKeyHolder.localKey

/** The provided typography, null where none is. */
val LocalHorizonTypography: ProvidableCompositionLocal<HorizonTypography?>
    get() = app.sharedtransition.ui.LocalHorizonTypography

/** The provided typography factory, read as `LocalHorizonTypographyFactory.current.create(mode)`. */
object LocalHorizonTypographyFactory {
    val current: HorizonTypographyFactory
        @Composable get() = HorizonTypographyFactory(LocalShapeFactory.current)
}

/** Builds the typography of a theme mode with the provided [factory]. */
class HorizonTypographyFactory(private val factory: ShapeFactory) {
    @Composable
    fun create(mode: LocalContextKey): HorizonTypography = factory.create(mode, currentComposer)
}

/** The theme mode where none is provided: light in a preview, else the system's dark setting. */
@Composable
fun defaultThemeMode(): LocalContextKey = context()
