package app.feedback

import analytics.logEvent
import android.content.DialogInterface

/** The survey's "no" answer: recorded, then the low-rating follow-up ([FeedbackHost.showFeedback]). */
class SurveyDeclineListener(
    private val owner: FeedbackHost,
    private val promptOnLowRating: Boolean,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        owner.analytics.logEvent(FeedbackEvent.FEEDBACK_ENJOY_NO)
        owner.showFeedback(promptOnLowRating)
    }
}
