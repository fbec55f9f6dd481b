/*
 * Carries submitted Feedback along with the current FeedbackSheetState as a ChildPageLambda.
 */
package app.effect

import app.feed.Feedback
import app.feed.FeedbackSheetState

public data class OnFeedbackSubmit(
    public val feedback: Feedback,
    public val feedbackSheetState: FeedbackSheetState,
) : ChildPageLambda {
}
