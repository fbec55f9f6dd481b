/*
 * Adds a change in satisfaction points to the stored total and, when a gain reaches the threshold,
 * starts an in-app review request. The new total is written through n2_2.t0 before any check, so
 * zero and negative changes are saved too but go no further. After the threshold and survey-seen
 * checks it waits two seconds. It then builds a review task from the host activity, or an already
 * failed task carrying a ReviewException when reviewManager.a is null.
 * HostCompletionListener(owner, 29) is attached to that task.
 */
package app.feedback

import android.util.Log
import app.callbacks.HostCompletionListener
import app.logging.LogDispatcher
import app.logging.LogLevel
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.measurement.O1
import com.google.android.gms.internal.measurement.n2_2
import com.google.android.play.core.review.ReviewException
import kotlinx.coroutines.delay
import java.util.Locale
import kotlin.time.Duration.Companion.seconds

suspend fun SurveyTriggerCoroutine(
    owner: FeedbackHost,
    points: Int
) {
    // 1. Add the points to the stored total
    val requiredPoints = owner.config.store.getInt(
        ConversationComponent.SATISFACTION_SCORE,
        12
    )

    // For example, 10 stored plus 3 gives 13. The total is not clamped, so 1 stored plus -3 saves
    // -2.
    val total = owner.getSatisfactionPoints() + points
    val incrementWriters = LogDispatcher.writersFor(LogLevel.Info)
    if (incrementWriters != null) {
        val message = "UserSatisfaction: Increment user satisfaction points by $points, total: $total"
        for (writer in incrementWriters) {
            writer.log(null, null, message)
        }
    }

    // 2. Save the new total
    n2_2.t0(owner.dataStore) { SatisfactionPointsUpdate(owner, total, it) }

    // 3. Survey Decision Logic

    // Only an increase can make the survey eligible.
    if (points <= 0) {
        // Only a positive change can lead to the survey.
        return
    }

    // Read before the threshold check so the log line below can report it even when the survey is
    // skipped.
    val surveyed = owner.hasSeenSurvey()

    // The comparison is strict, so with 12 required a total of 12 goes on toward the survey.
    if (requiredPoints > total) {
        val notEnoughWriters = LogDispatcher.writersFor(LogLevel.Info)
        if (notEnoughWriters != null) {
            val message = "UserSatisfaction: Not enough points to show survey, current: $total, required: $requiredPoints"
            for (writer in notEnoughWriters) {
                writer.log(null, null, message)
            }
        }
        return
    }

    val enoughWriters = LogDispatcher.writersFor(LogLevel.Info)
    if (enoughWriters != null) {
        val message =
            "UserSatisfaction: Enough points to show survey, current: $total, required: $requiredPoints, hasSeenSurvey: $surveyed"
        for (writer in enoughWriters) {
            writer.log(null, null, message)
        }
    }

    // An already-seen survey stops here after logging, so further gains past the threshold do
    // nothing more.
    if (surveyed) {
        return
    }

    // delay can be cancelled, so if the calling scope is cancelled within these two seconds, no
    // review request starts.
    delay(2.seconds)

    // 4. Show Survey
    val startWriters = LogDispatcher.writersFor(LogLevel.Info)
    if (startWriters != null) {
        for (writer in startWriters) {
            writer.log(null, null, "UserSatisfaction: Display survey started")
        }
    }
    // The cast throws ClassCastException if activitySource is not an ActivityHolder.
    val holder = owner.activitySource as ActivityHolder
    val reviewManager = I7.j.u(holder.activity).Y
    val requestArgs = arrayOf<Any?>(reviewManager.b)
    val reviewLogger = eb.f_2.c
    reviewLogger.a("requestInAppReview (%s)", *requestArgs)
    val service = reviewManager.a
    val task: cb.t_2
    // With no reviewManager.a, nothing is posted. The task fails at once with status code -1, and
    // its message takes the -1 entry from gb.a_2.a when that map has one, otherwise an empty
    // detail.
    if (service == null) {
        val noArgs = arrayOfNulls<Any>(0)
        if (0 != 0) {
            Log.e(
                "PlayCore",
                Z2.a_2.c(reviewLogger.a, "Play Store app is either not installed or not the official version", *noArgs)
            )
        }
        val errorMessages = gb.a_2.a
        val message = String.format(
            Locale.getDefault(), "Review Error(%d): %s", -1,
            if (!errorMessages.containsKey(-1)) ""
            else errorMessages[-1] +
                " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" +
                gb.a_2.b[-1] + ")"
        )
        val status = Status(-1, message, null, null)
        task = O1.Z(ReviewException(status))
    } else {
        // Here the request, built on completionSource, is posted through service.a(), and
        // completionSource.a is the task the listener waits on.
        val completionSource = cb.k_2()
        val request = eb.d_2(reviewManager, completionSource, completionSource)
        service.a().post(fb.g_2(service, completionSource, completionSource, request))
        task = completionSource.a
    }
    // Both branches reach this line, so HostCompletionListener receives a successful result and
    // the -1 failure alike.
    task.b(HostCompletionListener(owner, 29))
}
