package app.voice2

import concurrent.Coroutines
import logging.Logger2
import app.messages.LogMessage

/**
 * Runs [SendChatMessageCoroutine] and logs the cause of a failure.
 */
class SendChatLoggedCoroutine(
    private val controller: DefaultGrokVoiceController,
    private val text: String,
) {
    suspend operator fun invoke() {
        // A successful send logs nothing.
        val result = Coroutines.catching(SendChatMessageCoroutine(controller, text))

        // exceptionOrNull -> log if non-null
        val throwable = result.exceptionOrNull()
        if (throwable != null) {
            // Logs the failure's cause, or the caught throwable itself when there is no cause.
            Logger2.logThrowable(
                "DefaultGrokVoiceController",
                throwable.cause ?: throwable,
                LogMessage(12),
            )
        }
    }
}
