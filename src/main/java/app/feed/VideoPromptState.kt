/*
 * Prompt state for video input, holding duration settings, send enablement and a temporary-mode
 * flag.
 */
package app.feed

data class VideoPromptState(
    val videoDurationConfig: VideoDurationConfig,
    override val isSendEnabled: Boolean,
    val isTemporary: Boolean,
) : PromptState {
    /**
     * True only when the durations come from a VideoVariant config.
     */
    override fun hasVariant(): Boolean {
        return videoDurationConfig is VideoVariant
    }

    override fun toString(): String =
        "VideoPrompt(videoDurationConfig=$videoDurationConfig, isSendEnabled=$isSendEnabled, isTemporary=$isTemporary)"
}
