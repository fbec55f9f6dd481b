/*
 * The restart lambda for the back handler. It calls the handler again with the same arguments and
 * flags.
 */
package app.backhandler

import androidx.compose.runtime.Composer
import app.chat3.ChatHelpers
import runtime.ChangedFlags

/** Recomposes [ChatHelpers.BackHandler] with its arguments. */
class BackHandlerRestart(
    private val changed: Int,
    private val defaults: Int,
    private val onBack: () -> Unit,
    private val enabled: Boolean,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // Setting bit 0 of the changed flags forces this call to recompose instead of being
        // skipped.
        ChatHelpers.BackHandler(enabled, onBack, composer as Composer, ChangedFlags.updateChangedFlags(changed or 1), defaults)
        return Unit
    }
}
