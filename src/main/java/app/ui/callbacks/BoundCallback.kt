package app.ui.callbacks

import app.feed.FeedbackSheetState
import app.feed.OnFeedbackSubmit
import app.feed.TextFeedback

/** Hands a value to an event function together with [state]: kind 2 submits text feedback for the feedback sheet [state]. */
class BoundCallback(
    private val function: Function1<Any?, Any?>,
    private val state: FeedbackSheetState,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            2 -> function(OnFeedbackSubmit(TextFeedback(value as String), state))
            else -> throw IllegalStateException("no callback of kind $kind")
        }
    }
}
