/*
 * Holds the auto-scroll effect's item count, list state, enabled flag and change flags, and runs
 * that effect again with the composer it is given each time the composer restarts it.
 */
package app.sharedlambdas

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import app.chat3.ChatHelpers
import runtime.ChangedFlags

/** Recomposes [ChatHelpers.AutoScrollEffect] with its arguments. */
class AutoScrollRestart(
    private val itemCount: Int,
    private val listState: LazyListState,
    private val enabled: Boolean,
    private val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // The lowest bit is forced on: stored flags 4 reach updateChangedFlags as 5.
        ChatHelpers.AutoScrollEffect(itemCount, listState, enabled, composer as Composer, ChangedFlags.updateChangedFlags(changed or 1))
        return Unit
    }
}
