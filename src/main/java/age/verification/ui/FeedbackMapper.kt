package age.verification.ui

import app.effect.OnFeedbackSubmit
import app.feed.Feedback
import app.feed.FeedbackSheetState
import app.feed.SubmitFeedback as OnActionOptionClicked
import app.feed.OnFeedbackSubmit as OnFeedbackSubmit2

/**
 * Wraps a [Feedback] together with the sheet state into the action
 * selected by [kind] and forwards it to [callback].
 */
class FeedbackMapper(
    @JvmField val callback: (Any) -> Unit,
    @JvmField val owner: FeedbackSheetState,
    @JvmField val kind: Int
) : (Feedback) -> Unit {

    /**
     * Wraps the same feedback and sheet state each time. Only the event type depends on kind.
     */
    override fun invoke(feedback: Feedback) {
        when (kind) {
            0 -> callback(OnFeedbackSubmit(feedback, owner))
            // Kinds other than 0 and 1 produce OnFeedbackSubmit2.
            1 -> callback(OnActionOptionClicked(feedback, owner))
            else -> callback(OnFeedbackSubmit2(feedback, owner))
        }
    }
}
