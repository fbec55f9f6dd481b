/*
 * A disposable-effect body. Each run adds the back callback to the dispatcher, tied to the
 * lifecycle owner, and returns a result that removes it again. The callback is registered for
 * exactly as long as the effect lasts.
 */
package app.backhandler

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import app.ui.BackCallback

/** Adds the back handler's callback to the dispatcher for the lifecycle owner; disposing removes it. */
class BackCallbackRegistration(
    private val dispatcher: OnBackPressedDispatcher,
    private val lifecycleOwner: LifecycleOwner,
    private val callback: BackCallback,
    @Suppress("UNUSED_PARAMETER") variant: Int,
) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? {
        // Because the callback is tied to the owner, it is also unregistered when that owner's
        // lifecycle is destroyed.
        dispatcher.addCallback(lifecycleOwner, callback)
        return object : DisposableEffectResult {
            override fun dispose() = callback.remove()
        }.also { scope as DisposableEffectScope }
    }
}
