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
            // Logs the failure's cause, not the caught throwable itself; that cause may be null.
            Logger2.logThrowable(
                "DefaultGrokVoiceController",
                throwable.cause,
                LogMessage(12),
            )
        }
    }
}
