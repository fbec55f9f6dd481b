package app.design

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import app.sharedtransition.ui.SearchIcons

/** The colours of a placeholder shown while an image is missing: its fill and the icon on it. */
class PlaceholderColors(val container: Color, val content: Color)

/** Builds placeholder colours from a palette. */
fun interface PlaceholderColorsFactory {
    fun colors(palette: SearchIcons): PlaceholderColors

    companion object Default : PlaceholderColorsFactory {
        /** The palette's secondary surface, with its icon colour on it. */
        override fun colors(palette: SearchIcons): PlaceholderColors =
            PlaceholderColors(Color(palette.secondaryColor.toULong()), Color(palette.iconColor.toULong()))
    }
}

/** Placeholder colours a screen provides; null where none are, so they are built by the factory. */
val LocalPlaceholderColors: ProvidableCompositionLocal<PlaceholderColors?> = staticCompositionLocalOf { null }

val LocalPlaceholderColorsFactory: ProvidableCompositionLocal<PlaceholderColorsFactory> =
    staticCompositionLocalOf { PlaceholderColorsFactory.Default }
