/*
 * Effect emitted for Cancel that carries the feedback sheet state.
 */
package app.media.actions

import app.feed.FeedbackSheetState

data class ShowFeedbackSheet(
    val feedbackSheetState: FeedbackSheetState,
) : MediaActionEffect
