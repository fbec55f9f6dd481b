/*
 * Holds the scroll-to-bottom button's arguments so that the composer can run that call again on
 * its own when it recomposes the button's scope. Each run passes the held values with the composer
 * it is given.
 */
package app.scrolling

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.chat3.ChatHelpers
import app.tree.MessageRenderer
import runtime.ChangedFlags

/** Recomposes [ChatHelpers.ScrollToBottomButton] with its arguments. */
class ScrollButtonRestart(
    private val boxScope: BoxWithConstraintsScope,
    private val listState: LazyListState,
    private val suppressed: Boolean,
    private val showButton: Boolean,
    private val renderer: MessageRenderer,
    private val modifier: Modifier,
    private val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // The stored flags get their lowest bit set before updateChangedFlags; for example, stored
        // flags 6 become 7.
        ChatHelpers.ScrollToBottomButton(
            boxScope, listState, suppressed, showButton, renderer, modifier, composer as Composer,
            ChangedFlags.updateChangedFlags(changed or 1),
        )
        return Unit
    }
}
