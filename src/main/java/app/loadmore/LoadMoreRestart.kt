/*
 * Holds the arguments of a LoadMoreEffect call so that it can be called again later with the same
 * grid state, callback and changed flags.
 */
package app.loadmore

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composer
import app.chat3.ChatHelpers
import runtime.ChangedFlags

/** Recomposes [ChatHelpers.LoadMoreEffect] with its arguments. */
class LoadMoreRestart(
    private val state: LazyGridState,
    private val onLoadMore: () -> Unit,
    private val changed: Int,
    @Suppress("UNUSED_PARAMETER") variant: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // Setting the lowest changed bit forces the effect's body to run instead of being skipped.
        ChatHelpers.LoadMoreEffect(state, onLoadMore, composer as Composer, ChangedFlags.updateChangedFlags(changed or 1))
        return Unit
    }
}
