/*
 * Bundles the feed state, the selected media type, and the sharing, feedback, picker, permission,
 * template and banner data into one immutable state object. A prompt input mode is derived from
 * the selected media type whenever no prompt section is being edited.
 */
package app.feed

import app.ui.permissions.PermissionState
import app.feed.FeedSectionId as PromptSectionId
import verification.AgeVerificationStatus

internal data class State(
        val feedState: FeedState,
        val selectedMediaType: EventSource,
        val imagineFeatureConfig: ImagineFeatureConfig,
        val selectedVideoLength: Int,
        val ageVerificationStatus: AgeVerificationStatus,
        val actionRequirementUiState: ActionRequirementUiState?,
        val mediaShareState: MediaShareState,
        val feedbackSheetState: FeedbackSheetState?,
        val latestLikedImageUrls: List<String>,
        val inProgressMediaState: GlobalInProgressMediaState,
        val photoPickerState: PhotoPickerState,
        val permissionState: PermissionState,
        val templates: List<ImagineTemplate>,
        val editingPromptSectionId: PromptSectionId?,
        val isImageRateLimitBannerVisible: Boolean,
) {
  // Only present while no prompt section is being edited.
  val promptState: FeedInputMode? =
          when (editingPromptSectionId) {
            // Computed when the object is constructed, so copy() with a new media type or section
            // id recomputes it.
            null -> FeedInputMode(selectedMediaType)
            else -> null
          }
}
