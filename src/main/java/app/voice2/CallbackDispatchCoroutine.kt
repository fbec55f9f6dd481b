package app.voice2

/**
 * Reads the controller's availability flag and dispatches to the matching callback.
 */
class CallbackDispatchCoroutine(
    private val controller: SyncController,
) {
    suspend operator fun invoke() {
        val enabled = controller.availability.check()
        // Null means undetermined, which differs from false; only true proceeds.
        if (enabled == null) {
            controller.callbacks.onUndetermined.invoke()
        } else if (!enabled) {
            controller.callbacks.onDisabled.invoke()
        } else {
            controller.proceed()
        }
    }
}
