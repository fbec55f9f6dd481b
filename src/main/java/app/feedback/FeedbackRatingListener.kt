/*
 * Handles a star rating the user sets on the survey's rating bar. It logs the whole-star count at
 * Info level and as a FEEDBACK_RATING event, then branches on that count. At five or more it
 * records FEEDBACK_ENJOY_YES and, if reviewHolder.j() is true, passes reviewHolder.h() into a
 * review request built from the host activity. Below five it records FEEDBACK_ENJOY_NO and opens
 * the host's feedback screen. Both branches then dismiss the dialog.
 */
package app.feedback

import analytics.logEvent
import android.app.AlertDialog
import android.widget.RatingBar
import app.logging.LogDispatcher
import app.logging.LogLevel

class FeedbackRatingListener(
    val owner: FeedbackHost,
    val reviewHolder: cb.j<*>,
    val promptOnLowRating: Boolean,
    val dialog: AlertDialog
) : RatingBar.OnRatingBarChangeListener {

    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        // Rating changes made in code (fromUser false) are ignored, so setting the bar in code
        // never logs, prompts or dismisses.
        if (fromUser) {
            // toInt truncates, so a rating of 4.5 becomes 4 and takes the low-rating branch.
            val ratingInt = rating.toInt()
            val writers = LogDispatcher.writersFor(LogLevel.Info)
            if (writers != null) {
                val message = "UserSatisfaction: User rated $ratingInt stars"
                for (writer in writers) {
                    writer.log(null, null, message)
                }
            }

            owner.analytics.logEvent(FeedbackEvent.FEEDBACK_RATING, "rating" to ratingInt.toString())

            if (ratingInt >= 5) {
                owner.analytics.logEvent(FeedbackEvent.FEEDBACK_ENJOY_YES, "rating" to ratingInt.toString())
                if (reviewHolder.j()) {
                    val reviewInfo = reviewHolder.h() as eb.a_2
                    val holder = owner.activitySource as ActivityHolder
                    val reviewManager = I7.j.u(holder.activity)
                    val request = reviewManager.q(holder.activity, reviewInfo)
                    request.b(com.google.gson.internal.d_2(9))
                }
            } else {
                val lowWriters = LogDispatcher.writersFor(LogLevel.Info)
                if (lowWriters != null) {
                    for (writer in lowWriters) {
                        writer.log(null, null, "UserSatisfaction: User rated low, asking for feedback")
                    }
                }
                owner.analytics.logEvent(FeedbackEvent.FEEDBACK_ENJOY_NO, "rating" to ratingInt.toString())
                owner.showFeedback(promptOnLowRating)
            }

            // Dismissal comes after both branches, so the review request or feedback screen is
            // started before the dialog closes.
            dialog.dismiss()
        }
    }
}
