package app.geometry

/** A rectangle of whole pixels, right and bottom edges excluded. */
data class RectLike(val left: Int, val top: Int, val right: Int, val bottom: Int)
