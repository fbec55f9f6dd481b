package app.backhandler

import app.ui.BackCallback

/** Applies whether the back handler is on to its callback (run after each composition that changed it). */
class BackCallbackEnabler(private val callback: BackCallback, private val enabled: Boolean) : Function0<Unit> {
    override fun invoke() {
        callback.isEnabled = enabled
    }
}
