package typography

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import com.google.android.gms.internal.measurement.O1
import fonts.FontScheme

/** Builds the app's text styles from a font scheme. */
fun interface TypographyFactory {
    fun create(scheme: FontScheme): O1.Typography
}

/** The text styles a screen provides; null when none is provided. */
val LocalTypography: ProvidableCompositionLocal<O1.Typography?> = staticCompositionLocalOf { null }

/** The font scheme a screen provides; null when none is provided. */
val LocalFontScheme: ProvidableCompositionLocal<FontScheme?> = staticCompositionLocalOf { null }

/** Makes text styles from a font scheme; by default the app's styles in the scheme's family. */
val LocalTypographyFactory: ProvidableCompositionLocal<TypographyFactory> =
    staticCompositionLocalOf { TypographyFactory { O1.Typography(TextStyle(fontFamily = it.family)) } }
