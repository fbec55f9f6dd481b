package app.voice2

/**
 * Coroutine that passes the enabled flag to the controller's camera setting.
 */
internal class SetEnabledCoroutine(
    private val controller: DefaultGrokVoiceController,
    private val enabled: Boolean
) {
    /**
     * Forwards the flag unchanged to setCameraOn; this class adds no checks.
     */
    suspend fun run() {
        controller.setCameraOn(enabled)
    }
}
