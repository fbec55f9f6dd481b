/*
 * Holds a list row's item, optional modifier and its change and default flags, and runs the row
 * again with the composer it is given whenever the composer restarts it.
 */
package app.sharedlambdas

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.chat3.ChatHelpers
import app.listitems.ListItemModel
import runtime.ChangedFlags

/** Recomposes [ChatHelpers.ListItemRow] with its arguments ([variant] 11). */
class ItemRowRestart(
    private val item: ListItemModel,
    private val modifier: Modifier?,
    private val changed: Int,
    private val defaults: Int,
    @Suppress("UNUSED_PARAMETER") variant: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // The default flags pass unchanged; only the change flags get their lowest bit set, so 2
        // becomes 3.
        ChatHelpers.ListItemRow(item, modifier, composer as Composer, ChangedFlags.updateChangedFlags(changed or 1), defaults)
        return Unit
    }
}
