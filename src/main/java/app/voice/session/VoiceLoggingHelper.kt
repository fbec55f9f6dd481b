package app.voice.session

import logging.Logger2

/** Reports the voice session's failures to the app's log. */
class VoiceLoggingHelper {
    fun reportError(tag: String, error: Throwable, message: String) {
        Logger2.deferredError(tag, error) { message }
    }
}
