package app.renderers

/** Draws frames with [config] and reports each frame it drew to [onFrame]. */
class FrameRenderer(
    val config: RenderConfig,
    private val onFrame: (Any?) -> Unit,
    @Suppress("UNUSED_PARAMETER") variant: Int,
) {
    fun frameDrawn(frame: Any?) = onFrame(frame)
}
