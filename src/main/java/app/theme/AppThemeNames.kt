package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color
import app.palette.LocalHorizonColors
import app.palette.LocalHorizonColorsFactory
import app.sharedtransition.ui.HorizonTypography
import app.sharedtransition.ui.LocalContextKey
import com.google.android.gms.internal.measurement.O1

// The design system's theme locals under the names the imagine screens use.

/** The provided colour factory (`LocalAppColorsFactory.current.create(mode)`). */
val LocalAppColorsFactory: LocalHorizonColorsFactory get() = LocalHorizonColorsFactory

/** The provided typography, null where none is. */
val LocalAppTypography: ProvidableCompositionLocal<HorizonTypography?> get() = LocalHorizonTypography

/** The provided typography factory (`LocalAppTypographyFactory.current.create(mode)`). */
val LocalAppTypographyFactory: LocalHorizonTypographyFactory get() = LocalHorizonTypographyFactory

/** The provided theme mode, null where none is. */
val LocalThemeConfig: ProvidableCompositionLocal<LocalContextKey?> get() = LocalHorizonThemeMode

/** The theme mode where none is provided. */
@Composable
fun defaultThemeConfig(): LocalContextKey = defaultThemeMode()

/** The theme's colours: the provided ones, else those of the provided (or default) mode. */
@Composable
fun appColors(): O1.UiColors =
    LocalHorizonColors.current ?: LocalAppColorsFactory.current.create(LocalThemeConfig.current ?: defaultThemeConfig())

/** The theme's typography: the provided one, else that of the provided (or default) mode. */
@Composable
fun appTypography(): HorizonTypography =
    LocalAppTypography.current ?: LocalAppTypographyFactory.current.create(LocalThemeConfig.current ?: defaultThemeConfig())

/** The border of a text field: the theme's border colour. */
@Composable
fun textFieldBorderColor(): Color = appColors().border
