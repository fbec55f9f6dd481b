package app.renderers

/** How a frame is drawn: its background colour (packed, 0 none) and whether it is drawn at all while hidden. */
data class RenderConfig(val background: Long = 0L, val drawWhenHidden: Boolean = false)
