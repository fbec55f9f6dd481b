package app.feed

/**
 * User submitted feedback from the feedback sheet.
 *
 * @param feedback The submitted feedback
 * @param feedbackSheetState State of the feedback sheet
 */
internal data class OnFeedbackSubmit(
  val feedback: Feedback,
  val feedbackSheetState: FeedbackSheetState,
) : FeedItem
