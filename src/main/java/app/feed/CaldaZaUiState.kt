/*
 * Derives, from one immutable snapshot of a media container and its selections, what a media
 * viewer screen reads: the selected video and image posts, primary and secondary post wrappers,
 * the generation menu, the action row and the toolbar. Most derived values are computed once at
 * construction, in declaration order, while the two lazy wrappers read the selected posts on first
 * access and displaySection is recomputed on each read. The display mode drives most choices:
 * image mode exposes an image post, and video mode switches the menu button to options and enables
 * extend and download. A different selection needs a new instance, for example via copy.
 */
package app.feed

import app.data.result.DataResult
import app.util3.containsBaseUrl
import image.args.PostId
import image.args.CaldaZaMode
import attachment.FileAttachment
import image.args.CustomPrompt
import verification.AgeVerificationStatus

data class CaldaZaUiState(
    val mediaContainer: DataResult<MediaContainer?>,
    val displayModeState: PhotoGroup?,
    val selectedVideoPostId: PostId?,
    val selectedImagePostId: PostId?,
    val videoPlaybackConfig: PlaybackConfig,
    val imagineFeatureConfig: ImagineFeatureConfig,
    val selectedVideoLength: Int,
    val upscalingVideoPostId: PostId?,
    val ageVerificationStatus: AgeVerificationStatus,
    val actionRequirementUiState: ActionRequirementUiState?,
    val mediaShareState: MediaShareState,
    val localUploadStatus: ContainerStateUpdate?,
    val promptToPopulate: TextOverlay?,
    val feedbackSheetState: FeedbackSheetState?,
    val selectedThumbsFeedback: SwipeDirection?,
    val isInTemporaryVideoPromptMode: Boolean,
) {
    /**
     * Null when there is no display mode state; a null here removes the menu, the image post and
     * the download action.
     */
    val mediaType = displayModeState?.displayMode
    /**
     * With an image post selected, this wraps that post with its own URI; otherwise it wraps the
     * selected video with its shown URL and prompt, so a video post is expected whenever no image
     * post is selected. Being lazy, it reads selectedImagePost only after all initializers have
     * run.
     */
    val lazyPrimaryPost: kotlin.Lazy<ContainerWrapper<String?>> =
        kotlin.lazy(fun(): ContainerWrapper<String?> {
            val imagePost = selectedImagePost
            if (imagePost != null) {
                val imageAttachment = imagePost.image
                return ContainerForImage(imagePost, imageAttachment, imageAttachment.uri)
            }
            return ContainerForVideo(
                selectedVideoPost!!,
                selectedVideoPost!!.shownVideoUrl,
                selectedVideoPost!!.prompt
            )
        })

    val isUnderAge: Boolean = ageVerificationStatus == AgeVerificationStatus.UNDER_AGE

    /**
     * Any of these three upload states counts, an error included; it hides the generation menu and
     * makes every action item non-interactable.
     */
    val hasUploadState: Boolean =
        localUploadStatus is Uploading ||
                localUploadStatus is Uploaded ||
                localUploadStatus is ErrorMessage

    /**
     * Falls back to the first video when the id is null or matches none: videos [a, b] with id c
     * give a. It is null only without a container value or without videos, and it is filled in
     * every display mode. It must stay above caldaZaMenuConfig, actionItems and init, which read
     * it during construction.
     */
    val selectedVideoPost: VideoPost? =
        (mediaContainer.value?.videos.orEmpty().find { it.postId == selectedVideoPostId }
            ?: mediaContainer.value?.videos.orEmpty().firstOrNull())

    /**
     * Mirror of the primary wrapper: with an image post selected it wraps the video, otherwise the
     * image the selected video was made from, whose reference is cast to FileAttachment.
     */
    val lazySecondaryPost: kotlin.Lazy<ContainerWrapper<String?>> =
        kotlin.lazy(fun(): ContainerWrapper<String?> {
            return if (selectedImagePost != null) {
                ContainerForVideo(
                    selectedVideoPost!!,
                    selectedVideoPost!!.shownVideoUrl,
                    selectedVideoPost!!.prompt
                )
            } else {
                ContainerForImage(
                    selectedVideoPost,
                    selectedVideoPost!!.image!!.reference as FileAttachment,
                    (selectedVideoPost!!.image!!.reference as FileAttachment).uri
                )
            }
        })

    /**
     * Image display mode is the only one that yields an image post, with the same id-then-first
     * fallback as the video; in other modes it is null even when the container has images.
     * Initializers run top to bottom, so this must stay below mediaType and above actionItems.
     */
    val selectedImagePost: ImagePost? =
        if (this.mediaType == DisplayMode.IMAGE) {
            (mediaContainer.value?.images.orEmpty().find { it.postId == selectedImagePostId }
                ?: mediaContainer.value?.images.orEmpty().firstOrNull())
        } else {
            null
        }

    /**
     * Null when there is no display mode, while an upload state is present, or when the filters
     * leave no items.
     */
    val caldaZaMenuConfig =
        if (this.mediaType != null) {
            val container = mediaContainer.value
            val imageUri =
                container?.images?.firstOrNull()?.image?.let { it.uri ?: it.remoteUrl }
            val selectedVideo = selectedVideoPost
            val caldaZaConfig = imagineFeatureConfig.caldaZaConfig
            val videoGenerationModesAvailableToUser = caldaZaConfig.availableModes
            // && binds tighter than ||, so an under-age user blocks regardless of the image;
            // otherwise an image URI that matches the base URL or contains share-images marks the
            // post as blocked.
            val isBlockedPost = isUnderAge || imageUri != null && (imageUri.containsBaseUrl() || imageUri.contains("share-images"))
            val isUploadingMedia = hasUploadState
            val videoConfig = caldaZaConfig.durationConfig
            var config: CaldaZaMenuConfig? = null
            if (!isUploadingMedia) {
                val buttonType =
                    if (this.mediaType == DisplayMode.VIDEO) CaldaZaButtonType.Options else CaldaZaButtonType.Animate
                // A selected video made from text gets no generation items, though it can still
                // get the extend item.
                val isInputTextMode = selectedVideo?.mode == "text"
                // Extend is offered only in video mode, for a video at progress exactly 1F that
                // has a standard URL but no HD URL yet.
                val isInputImageMode =
                    this.mediaType == DisplayMode.VIDEO && selectedVideo != null && selectedVideo.hdVideoUrl == null && selectedVideo.videoUrl != null && selectedVideo.progress == 1F
                val caldaZaGenerations = if (isInputTextMode) {
                    emptyList()
                } else {
                    videoGenerationModesAvailableToUser
                        .mapNotNull {
                            // The options button leaves out custom-prompt modes; the animate
                            // button shows every mode.
                            val renderInMenu = when (buttonType) {
                                CaldaZaButtonType.Options -> it !is CustomPrompt
                                CaldaZaButtonType.Animate -> true
                            }
                            // On a blocked post only modes flagged isBlocked drop out. Example:
                            // modes [A, custom B, blocked C] in video mode on a blocked post leave
                            // [A].
                            val isAllowed = when {
                                isBlockedPost && it.isBlocked -> false
                                else -> true
                            }
                            if (renderInMenu && isAllowed) {
                                it
                            } else {
                                null
                            }
                        }
                }
                // Generation items keep the order of availableModes, and the extend item always
                // comes last.
                val items = buildList {
                    addAll(caldaZaGenerations.map { MakeVideo(it) })
                    if (isInputImageMode) {
                        this.add(MenuItem2.ExtendVideoItem)
                    }
                }
                if (items.isNotEmpty()) {
                    // The duration picker is attached only when no video is selected and the
                    // duration config is a VideoVariant; otherwise videoLengthConfig is null.
                    val requiresDurationSelection = selectedVideo == null && videoConfig as? VideoVariant != null
                    config = CaldaZaMenuConfig(
                        buttonType = buttonType,
                        menuItems = items,
                        videoLengthConfig = videoConfig.takeIf { requiresDurationSelection } as? VideoVariant
                    )
                }
            }
            config
        } else {
            null
        }

    /**
     * Assigned in the init block below rather than at declaration.
     */
    val toolbarItems: ArrayList<MediaAction>

    /**
     * Lists only the constructor properties, none of the derived values.
     */
    override fun toString(): String {
        return "State(mediaContainer=$mediaContainer, displayModeState=$displayModeState, selectedVideoPostId=$selectedVideoPostId, selectedImagePostId=$selectedImagePostId, videoPlaybackConfig=$videoPlaybackConfig, imagineFeatureConfig=$imagineFeatureConfig, selectedVideoLength=$selectedVideoLength, upscalingVideoPostId=$upscalingVideoPostId, ageVerificationStatus=$ageVerificationStatus, actionRequirementUiState=$actionRequirementUiState, mediaShareState=$mediaShareState, localUploadStatus=$localUploadStatus, promptToPopulate=$promptToPopulate, feedbackSheetState=$feedbackSheetState, selectedThumbsFeedback=$selectedThumbsFeedback, isInTemporaryVideoPromptMode=$isInTemporaryVideoPromptMode)"
    }

    /**
     * Empty without a container value; otherwise the same three actions, all sharing one
     * interactable flag.
     */
    val actionItems: List<MessageWrapper> =
        run {
            val container =
                mediaContainer.value ?: return@run emptyList()
            // False while any upload state is present or when the selected image post is not
            // interactable; having no selected image counts as interactable.
            val isInteractable =
                !hasUploadState && (selectedImagePost == null || selectedImagePost!!.isInteractable)
            listOf(
                MessageWrapper(
                    message = MediaAction.SetVisibility(container.isLiked),
                    isInteractable = isInteractable
                ),
                MessageWrapper(
                    message = MediaAction.Like,
                    isInteractable = isInteractable
                ),
                MessageWrapper(
                    message = MediaAction.Share,
                    isInteractable = isInteractable
                )
            )
        }

    init {
        val toolbarItems = ArrayList<MediaAction>().apply {
            val selectedVideo = selectedVideoPost
            // Vote and dislike actions need a selected video that is ready, and each vote carries
            // whether it is the current thumbs choice.
            if (selectedVideo != null && selectedVideo.isReady) {
                add(MediaAction.VoteUp(selectedThumbsFeedback == SwipeDirection.UP))
                add(MediaAction.VoteDown(selectedThumbsFeedback == SwipeDirection.DOWN))
                add(MediaAction.Dislike)
            }
            val isVisible = mediaType != null && selectedVideo != null && mediaContainer.value.let { container ->
                if (mediaType == DisplayMode.VIDEO && container != null) {
                    val videoUrl = selectedVideo.videoUrl
                    val containsBaseUrl = videoUrl?.containsBaseUrl() ?: false
                    // A lone video with no images never shows download: one video and zero images
                    // give false, while two videos or any image give true, provided the video URL
                    // contains the base URL.
                    val shouldDisplayButton = containsBaseUrl && (container.images.isNotEmpty() || container.videos.size != 1)
                    shouldDisplayButton
                } else {
                    false
                }
            }
            if (isVisible) {
                // Inserted at index 0 so download comes before the vote actions.
                this.add(0, MediaAction.Download)
            }
        }
        // The local list shadows the property, so this assignment is what sets the property.
        this.toolbarItems = toolbarItems
    }

    /**
     * The strip of the container's posts in the shown display mode (its videos in video mode, else
     * its images) with the selected one; hidden while there is no more than one to choose from.
     */
    val displaySection: MediaSection
        get() {
            val container = mediaContainer.value
            val videoMode = mediaType == DisplayMode.VIDEO
            val items: List<GrokPost> = if (videoMode) container?.videos.orEmpty() else container?.images.orEmpty()
            // With a null display mode the images list is used but the selection is null, since
            // selectedImagePost is filled only in image mode.
            val selection = if (videoMode) selectedVideoPost?.postId else selectedImagePost?.postId
            return MediaSection(if (items.size > 1) ListDisplayMode else HiddenDisplayMode, items, selection)
        }
}
