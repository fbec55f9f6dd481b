package app.lifecycle

import logging.Logger2

/** Logs how the media actions end when they fail. */
class AppLifecycleObserver {
    fun logFailure(action: String, error: Throwable) {
        Logger2.error("MediaActionHandler", error) { "$action failed" }
    }
}
