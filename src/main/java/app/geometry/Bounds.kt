package app.geometry

/** The area a chart transform maps values into, edges in pixels. */
data class Bounds(val left: Float, val top: Float, val right: Float, val bottom: Float)
