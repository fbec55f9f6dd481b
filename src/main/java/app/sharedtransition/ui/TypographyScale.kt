@file:Suppress("UNCHECKED_CAST")

package app.sharedtransition.ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** The app's own text scale, applied on top of the system font scale (1 where none is provided). */
val LocalTypographyScale: ProvidableCompositionLocal<Float> = staticCompositionLocalOf { 1f }

/** The typography provided to the content (null where none is, so the factory builds one). */
val LocalHorizonTypography: ProvidableCompositionLocal<HorizonTypography?>
    get() = TransitionDefaults.localTypography as ProvidableCompositionLocal<HorizonTypography?>

/** The factory that builds a typography for a theme mode. */
val LocalShapeFactory: ProvidableCompositionLocal<ShapeFactory>
    get() = TransitionDefaults.localFactory as ProvidableCompositionLocal<ShapeFactory>

/** Builds the typography for [key] in the current composition. */
@androidx.compose.runtime.Composable
fun ShapeFactory.create(key: LocalContextKey): HorizonTypography =
    create(key, androidx.compose.runtime.currentComposer)

/** Shared pieces of the typography. */
object TypographyDefaults {
    /** The family of every style. */
    @JvmField
    val fontFamily: FontFamily = FontFamily.Default

    /** [size] multiplied by the app's text [scale]. */
    @JvmStatic
    fun scaled(size: TextUnit, scale: Float): TextUnit = size * scale
}

/** Font sizes of the styles, larger on wider screens. */
class FontSizeSet(
    val displayLarge: TextUnit,
    val displayMedium: TextUnit,
    val displaySmall: TextUnit,
    val headline: TextUnit,
    val titleLarge: TextUnit,
    val titleMedium: TextUnit,
    val titleSmall: TextUnit,
    val bodyLarge: TextUnit,
    val bodyMedium: TextUnit,
    val bodySmall: TextUnit,
) {
    companion object {
        /** Compact phones (under 360 dp), phones, and tablets (600 dp and wider). */
        fun forScreenWidth(smallestWidthDp: Int): FontSizeSet = when {
            smallestWidthDp < 360 -> FontSizeSet(28.sp, 24.sp, 20.sp, 18.sp, 17.sp, 15.sp, 14.sp, 15.sp, 13.sp, 11.sp)
            smallestWidthDp < 600 -> FontSizeSet(32.sp, 26.sp, 22.sp, 19.sp, 18.sp, 16.sp, 15.sp, 16.sp, 14.sp, 12.sp)
            else -> FontSizeSet(36.sp, 30.sp, 24.sp, 21.sp, 19.sp, 17.sp, 16.sp, 17.sp, 15.sp, 13.sp)
        }
    }
}

/** Line heights matching [FontSizeSet] for the same screen width. */
class LineHeightSet(
    val displayLarge: TextUnit,
    val displayMedium: TextUnit,
    val displaySmall: TextUnit,
    val headline: TextUnit,
    val titleLarge: TextUnit,
    val titleMedium: TextUnit,
    val titleSmall: TextUnit,
    val bodyLarge: TextUnit,
    val bodyMedium: TextUnit,
    val bodySmall: TextUnit,
) {
    companion object {
        fun forScreenWidth(smallestWidthDp: Int): LineHeightSet = when {
            smallestWidthDp < 360 -> LineHeightSet(34.sp, 30.sp, 26.sp, 24.sp, 22.sp, 20.sp, 18.sp, 21.sp, 18.sp, 15.sp)
            smallestWidthDp < 600 -> LineHeightSet(38.sp, 32.sp, 28.sp, 25.sp, 24.sp, 22.sp, 20.sp, 22.sp, 20.sp, 16.sp)
            else -> LineHeightSet(42.sp, 36.sp, 30.sp, 27.sp, 25.sp, 23.sp, 21.sp, 24.sp, 21.sp, 18.sp)
        }
    }
}
