package app.callbacks

import app.feedback.FeedbackHost
import app.feedback.SurveyEligibilityCoroutine
import kotlinx.coroutines.launch

/**
 * Told when a task of the satisfaction survey completes; [kind] 29 (the review request) goes on to
 * check whether the survey can be shown, with the request's outcome.
 */
class HostCompletionListener(private val owner: FeedbackHost, private val kind: Int) : cb.d_2 {
    override fun a(task: cb.j<*>) {
        when (kind) {
            29 -> owner.scope.launch { SurveyEligibilityCoroutine(owner, task) }
            else -> throw IllegalArgumentException("completion $kind is not in the build")
        }
    }
}
