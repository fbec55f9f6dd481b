package app.feed

/** User submitted [feedback] from the feedback sheet. */
data class OnFeedbackSubmit(val feedback: Feedback, val feedbackSheetState: FeedbackSheetState) : FeedEvent
