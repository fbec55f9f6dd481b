package app.sharedtransition.ui

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily

/**
 * Two font families plus twelve text styles, title1 through subtext3.
 */
data class HorizonTypography(
    val fontFamily: FontFamily,
    val monospaceFontFamily: FontFamily,
    val title1: TextStyle,
    val title2: TextStyle,
    val title3: TextStyle,
    val title4: TextStyle,
    val headline1: TextStyle,
    val headline2: TextStyle,
    val body: TextStyle,
    val subtext1: TextStyle,
    val subtext2: TextStyle,
    val subtext3: TextStyle
) {
    /** The label of a chip. */
    val chipText: TextStyle get() = subtext2

    /** The text of a list item. */
    val itemText: TextStyle get() = body

    /** The text of a message (the reasoning shown under a thinking block). */
    val textStyle: TextStyle get() = body

    /** The caption under a title (a row's subtitle). */
    val caption: TextStyle get() = subtext1
}
