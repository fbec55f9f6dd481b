package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import app.palette.LocalHorizonColors
import app.palette.LocalHorizonColorsFactory

/** The provided theme colours as Compose colours (`LocalAppColors.current`, null where none are provided). */
val LocalAppColors: LocalHorizonColors get() = LocalHorizonColors

/** The provided factory of a theme mode's colours (`LocalColorPalette.current.colorsFor(mode)`). */
val LocalColorPalette: LocalHorizonColorsFactory get() = LocalHorizonColorsFactory

/** The shape of a tab row's selected-tab indicator: a pill. */
fun indicatorShape(): Shape = RoundedCornerShape(percent = 50)
