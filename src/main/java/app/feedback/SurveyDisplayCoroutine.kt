/*
 * Shows the satisfaction survey in one of two forms, chosen by the star-rating feature flag. With
 * that flag on, it shows a message dialog at once, and its two buttons carry the follow-up. With
 * the flag off, it wraps a layout holding a RatingBar in a dialog, and FeedbackRatingListener does
 * the follow-up. The other flag is read once and passed to both listener paths as
 * promptOnLowRating. Because it builds views and dialogs, SurveyEligibilityCoroutine runs it on
 * owner.mainDispatcher.
 */
package app.feedback

import ai.x.grom.R
import android.app.AlertDialog
import android.view.LayoutInflater
import android.widget.RatingBar
import app.logging.LogDispatcher
import app.logging.LogLevel
import kotlinx.coroutines.launch

suspend fun SurveyDisplayCoroutine(
    owner: FeedbackHost,
    reviewHolder: cb.j<*>
) {
    val promptOnLowRating = owner.config.isEnabled(FeatureFlag.ANDROID_FEEDBACK_UI_TO_INTERCOM_CHAT)
    val showStarRating = owner.config.isEnabled(FeatureFlag.ANDROID_FEEDBACK_UI_WITH_STAR_RATING)

    if (showStarRating) {
        val writers = LogDispatcher.writersFor(LogLevel.Info)
        if (writers != null) {
            for (writer in writers) {
                writer.log(null, null, "UserSatisfaction: Display survey success")
            }
        }
        // Unlike the rating form below, this dialog is shown without a canShowDialog check.
        AlertDialog.Builder(owner.requireContext(), R.style.survey_dialog_theme)
            .setMessage(owner.requireContext().getString(R.string.survey_prompt_message))
            .setPositiveButton(
                owner.requireContext().getString(R.string.survey_prompt_positive),
                androidx.media3.ui.p_2(1, owner, reviewHolder)
            )
            .setNegativeButton(
                owner.requireContext().getString(R.string.survey_prompt_negative),
                SurveyDeclineListener(owner, promptOnLowRating)
            )
            .show()
    } else {
        val writers = LogDispatcher.writersFor(LogLevel.Info)
        if (writers != null) {
            for (writer in writers) {
                writer.log(null, null, "UserSatisfaction: Display survey success")
            }
        }
        val view = LayoutInflater.from(owner.requireContext())
            .inflate(R.layout.survey_rating_dialog, null)
        val ratingBar = view.requireViewById<RatingBar>(R.id.survey_rating_bar)

        // Null labels and listeners leave both buttons unshown, so the form moves on only through
        // the rating bar, whose listener dismisses the dialog.
        val dialog = AlertDialog.Builder(owner.requireContext(), R.style.survey_dialog_theme)
            .setView(view)
            .setPositiveButton(null, null)
            .setNegativeButton(null, null)
            .create()

        // The listener is given the dialog itself so it can dismiss it after a user rating.
        ratingBar.onRatingBarChangeListener = FeedbackRatingListener(
            owner, reviewHolder, promptOnLowRating, dialog
        )

        // If the dialog cannot be shown, FlagResetCoroutine is launched in owner.scope to set
        // hasSeenSurveyKey back to false. Because it is launched rather than awaited, this
        // function returns without waiting for that write.
        if (owner.canShowDialog()) {
            dialog.show()
        } else {
            owner.scope.launch { FlagResetCoroutine(owner) }
        }
    }
}
