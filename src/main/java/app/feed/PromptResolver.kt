/*
 * Computes one of two values from a CaldaZaUiState, chosen by caseIndex at construction. Case 0
 * builds the prompt input state from upload status, display mode and feature config, and returns
 * null when no prompt applies. Other cases choose a preview image URL: the image the selected
 * video references, then the container's first image, then the video thumbnail, then a fixed
 * placeholder. Each invoke reads owner afresh, so results follow its current values.
 */
package app.feed

class PromptResolver(
    private val owner: CaldaZaUiState,
    private val caseIndex: Int,
) : Function0<Any?> {
    // Case 0 yields the prompt input state, any other case the preview image URL.
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val p1 = owner
                val local = p1.localUploadStatus
                // An uploading, uploaded or liked status may request automatic video generation;
                // any other status counts as false.
                val autoGenVideo = when (local) {
                    is Uploading -> local.autoGenVideo
                    is Uploaded -> local.autoGenVideo
                    is Liked -> local.autoGenVideo
                    else -> false
                }
                val config = p1.imagineFeatureConfig
                if (autoGenVideo) {
                    val dur = config.caldaZaConfig.videoDurationConfig
                    return VideoPromptState(dur, isSendEnabled = !p1.hasUploadState, isTemporary = false)
                }
                // With no display mode yet there is no prompt state to show.
                val mt = p1.mediaType ?: return null
                // Temporary video prompt mode on an image forces a video prompt that is always
                // sendable and marked temporary.
                if (p1.isInTemporaryVideoPromptMode && mt == DisplayMode.IMAGE) {
                    val dur = config.caldaZaConfig.videoDurationConfig
                    return VideoPromptState(dur, isSendEnabled = true, isTemporary = true)
                }
                when (mt) {
                    DisplayMode.VIDEO -> {
                        val dur = config.caldaZaConfig.videoDurationConfig
                        val gmc = p1.mediaContainer.value()
                        // Sending is blocked only while the container holds exactly one video,
                        // made in text mode and not yet ready; two videos, or one ready video,
                        // leave sending enabled.
                        val isGenerating = gmc != null &&
                                gmc.videos.count() == 1 &&
                                gmc.videos.first().mode == "text" &&
                                !gmc.videos.first().isReady
                        return VideoPromptState(
                            videoDurationConfig = dur,
                            isSendEnabled = !isGenerating,
                            isTemporary = false,
                        )
                    }
                    DisplayMode.IMAGE -> {
                        // With image editing switched off in config, there is no prompt state.
                        if (!config.imageEditConfig.isEnabled) return null
                        val prompt = p1.selectedImagePost?.prompt
                        val gmc = p1.mediaContainer.value()
                        // Sending needs every image in the container to be interactable; a missing
                        // container disables it, while an empty image list enables it, because all
                        // on an empty list is true.
                        return ImageEditState(
                            existingPrompt = prompt,
                            isSendEnabled = gmc?.images?.all { it.isInteractable } ?: false,
                        )
                    }
                }
            }
            else -> {
                val p1 = owner
                val post = p1.selectedVideoPost
                val refId = post?.referenceImagePostId
                // Prefer the image the selected video references, matched by postId within the
                // container.
                val refImage = if (refId != null) {
                    p1.mediaContainer.value()?.images?.firstOrNull { it.postId == refId }
                } else null
                // Fall back to the container's first image post when no reference matches.
                val image = refImage ?: p1.mediaContainer.value()?.getFirstImagePost()
                if (image != null) {
                    // A null primary url falls back to fallbackUrl; if both are null, the
                    // thumbnail path below runs.
                    val urlStr = image.image.url ?: image.image.fallbackUrl
                    if (urlStr != null) return urlStr
                }
                // Last resorts: the selected video's thumbnail, otherwise a fixed placeholder
                // image.
                return p1.selectedVideoPost?.thumbnailImage
                    ?: "https://assets.example/images/placeholder.png"
            }
        }
    }
}
