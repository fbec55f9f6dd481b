package paint

import ru.noties.jlatexmath.awt.Color

/** The colour a formula is drawn in (jlatexmath-android's colour), from an Android colour int. */
class LatexPaint(colorInt: Int) : Color(colorInt)
