/*
 * Action pairing a feedback value with a feedback sheet state.
 */
package app.feed

data class SubmitFeedback(
  val feedback: Feedback,
  val feedbackSheetState: FeedbackSheetState,
) : ImagineAction, Action
