// Stand-in for androidx.activity.OnBackPressedCallback (AAR only, not served here): a back
// callback that can be enabled or disabled and removed from what it was added to.
package androidx.activity

abstract class OnBackPressedCallback(enabled: Boolean) {
    /** Whether the callback handles back presses. */
    var isEnabled: Boolean = enabled

    private val cancellables = mutableListOf<() -> Unit>()

    /** Handles a completed back press. */
    abstract fun handleOnBackPressed()

    /** A predictive back gesture started. */
    open fun handleOnBackStarted(backEvent: BackEventCompat) {}

    /** A predictive back gesture moved. */
    open fun handleOnBackProgressed(backEvent: BackEventCompat) {}

    /** A predictive back gesture was cancelled. */
    open fun handleOnBackCancelled() {}

    /** Registers what [remove] undoes (called by whatever the callback is added to). */
    fun addCancellable(cancellable: () -> Unit) {
        cancellables += cancellable
    }

    /** Removes the callback from everything it was added to. */
    fun remove() {
        cancellables.toList().forEach { it() }
        cancellables.clear()
    }
}
