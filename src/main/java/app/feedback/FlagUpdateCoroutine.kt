/*
 * Sets the host's hasSeenSurveyKey entry to false in the given FlagSink.
 */
package app.feedback

import app.billing.events.FlagSink

suspend fun FlagUpdateCoroutine(
    owner: FeedbackHost,
    flag: FlagSink
) {
    flag.set(owner.hasSeenSurveyKey, false)
}
