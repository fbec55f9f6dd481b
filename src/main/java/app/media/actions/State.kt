package app.media.actions

import app.feed.ActionRequirementUiState
import app.feed.ShareDestination
import image.args.PostId
import verification.AgeVerificationStatus

/**
 * Immutable state of the media action handling.
 *
 * @param upscalingVideoPostId The [PostId] of the video currently being upscaled, if any.
 * @param ageVerificationStatus The current age verification status of the user.
 * @param actionRequirementUiState The active [ActionRequirementUiState], if any.
 * @param shareLoadingDestination The [ShareDestination] currently loading, if a share action is in progress.
 */
data class State(
    val upscalingVideoPostId: PostId?,
    val ageVerificationStatus: AgeVerificationStatus,
    val actionRequirementUiState: ActionRequirementUiState?,
    val shareLoadingDestination: ShareDestination?,
)
