package app.sharedtransition.ui

import C5.t_2
import y5.a0_2

/**
 * Two font families plus twelve text styles, title1 through subtext3.
 */
data class HorizonTypography(
    val fontFamily: t_2,
    val monospaceFontFamily: t_2,
    val title1: a0_2,
    val title2: a0_2,
    val title3: a0_2,
    val title4: a0_2,
    val headline1: a0_2,
    val headline2: a0_2,
    val body: a0_2,
    val subtext1: a0_2,
    val subtext2: a0_2,
    val subtext3: a0_2
) {
    /** The label of a chip. */
    val chipText: a0_2 get() = subtext2

    /** The text of a list item. */
    val itemText: a0_2 get() = body

    /** The text of a message (the reasoning shown under a thinking block). */
    val textStyle: a0_2 get() = body

    /** The caption under a title (a row's subtitle). */
    val caption: a0_2 get() = subtext1
}
