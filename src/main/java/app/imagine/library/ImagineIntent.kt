package app.imagine.library

import app.feed.ActionRequest
import app.feed.Feedback
import app.feed.FeedbackAction
import app.feed.FeedbackSheetState
import app.feed.ShareDestination
import image.args.ContainerId

/** What the media library's screen asks of its component. */
sealed interface ImagineIntent {
    data class MediaClicked(val containerId: ContainerId) : ImagineIntent

    data class FeedbackSelected(val containerId: ContainerId, val action: FeedbackAction) : ImagineIntent

    data class ShareDestinationSelected(val containerId: ContainerId, val destination: ShareDestination) : ImagineIntent

    /** [feedback] given on the sheet [target]. */
    data class FeedbackSubmitted(val feedback: Feedback, val target: FeedbackSheetState) : ImagineIntent

    data object UpgradeClicked : ImagineIntent

    /** Loads the library again after it failed. */
    data object RetryLoad : ImagineIntent

    data object BackClicked : ImagineIntent

    data object ShareSheetDismissed : ImagineIntent

    /** Pull to refresh. */
    data object Refresh : ImagineIntent

    data object FeedbackDismissed : ImagineIntent

    /** A media action asked for from the media's own menu. */
    data class MediaAction(val action: ActionRequest) : ImagineIntent
}
