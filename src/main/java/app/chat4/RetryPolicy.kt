package app.chat4

import app.pdf.PdfErrorClassifier
import app.model.ConversationId
import kotlinx.coroutines.delay

/**
 * Retries a failed answer by itself while the failure can be retried ([PdfErrorClassifier]
 * decides), at most [MAX_ATTEMPTS] times in a row, waiting a second more each time; [attempts]
 * counts the retries of the message being sent and is reset for every message sent.
 */
class GrokChatRetryHandler(private val exceptionMessageUtil: gg.a_2) {
    /** As the graph's factory builds it: the remote config and analytics are not needed to retry. */
    constructor(
        featureConfig: app.feedback.FeatureConfigRepository,
        exceptionMessageUtil: gg.a_2,
        analytics: app.feedback.FeedbackReporter,
    ) : this(exceptionMessageUtil)

    var attempts: Int = 0

    /**
     * Failures in a row that were retried. A retry sends the message again, which resets
     * [attempts], so this count is what bounds a run of failures; it restarts once a failure is
     * given up on or an answer comes in full ([answered]).
     */
    private var failuresInARow = 0

    /** Whether the failure [error] of [conversationId]'s answer is taken: [retry] is then run. */
    suspend fun tryRetry(conversationId: ConversationId?, error: Throwable, retry: () -> Unit): Boolean {
        if (!(exceptionMessageUtil.get() as PdfErrorClassifier).isRetryable(error)) return false
        if (attempts >= MAX_ATTEMPTS || failuresInARow >= MAX_ATTEMPTS) {
            failuresInARow = 0
            return false
        }
        attempts++
        failuresInARow++
        delay(failuresInARow * 1000L)
        retry()
        return true
    }

    /** An answer came in full: a later failure starts a new run. */
    fun answered() {
        failuresInARow = 0
    }

    companion object {
        const val MAX_ATTEMPTS = 2
    }
}

/** The retry handler, under the name the chat controller keeps it by. */
typealias RetryPolicy = GrokChatRetryHandler
