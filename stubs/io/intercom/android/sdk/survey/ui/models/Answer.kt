// Stand-in for the Intercom Android SDK's survey answer model (io.intercom.android.sdk.survey.ui.models.Answer; not served here).
package io.intercom.android.sdk.survey.ui.models

/** What a survey question holds as answered. */
sealed class Answer {
    /** The options chosen on a choice question. */
    data class MultipleAnswer(val answers: Set<String>) : Answer() {
        companion object {
            /** The answer of tapping one option: that option alone. */
            @JvmStatic
            fun a(option: String): MultipleAnswer = MultipleAnswer(setOf(option))
        }
    }
}
