package app.layout

/**
 * One corner of a window-shaped outline: the display's corner [radius] in dp, and whether the
 * content touches that display corner so the radius applies ([rounded]). The default is a square
 * corner.
 */
data class CornerSize(
    val radius: Float = 0f,
    val rounded: Boolean = false,
)
