package app.design

import androidx.compose.ui.graphics.Color

/** Fixed colours of the media overlays, drawn over images and videos whatever the theme. */
object AppColors {
    /** Icons, text and progress rings over media. */
    val Foreground: Color = Color.White

    /** The round badge behind a count over media. */
    val BadgeBackground: Color = Color(0xFF1F1F1F)

    /** The dimming behind a control over media; callers set its alpha. */
    val Scrim: Color = Color.Black
}
