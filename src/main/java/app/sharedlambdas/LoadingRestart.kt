/*
 * Holds the delayed loading indicator's arguments: the loading flag, the messages and an optional
 * modifier. It runs that indicator again with the composer it is given whenever the composer
 * restarts it.
 */
package app.sharedlambdas

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.chat3.ChatHelpers
import kotlinx.collections.immutable.ImmutableList
import runtime.ChangedFlags

/** Recomposes [ChatHelpers.DelayedLoadingIndicator] with its arguments ([variant] 12). */
class LoadingRestart(
    private val loading: Boolean,
    private val messages: ImmutableList<*>,
    private val modifier: Modifier?,
    private val changed: Int,
    @Suppress("UNUSED_PARAMETER") variant: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // The stored change flags get their lowest bit set first; for example, 8 reaches
        // updateChangedFlags as 9.
        ChatHelpers.DelayedLoadingIndicator(loading, messages, modifier, composer as Composer, ChangedFlags.updateChangedFlags(changed or 1))
        return Unit
    }
}
