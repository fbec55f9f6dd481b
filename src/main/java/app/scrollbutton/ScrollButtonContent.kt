/*
 * Draws the chat's scroll-to-bottom button as content that its caller invokes with a visibility
 * scope, a composer and change flags. It reads the button's label from resources, hands it with a
 * scroll-down icon and the darker on-media style to a media icon button, and turns the tap into an
 * animated scroll of [listState] to its last row, launched on [scope].
 */
package app.scrollbutton

import ai.x.grom.R
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.buttons.IconButtons
import app.playback.MediaButtonStyle
import app.tree.MessageRenderer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import runtime.callComposable
import ui.icons.Icon

/** The scroll-to-bottom button's content: tapping it scrolls the chat list to its last row. */
class ScrollButtonContent(
    @Suppress("UNUSED_PARAMETER") renderer: MessageRenderer,
    @Suppress("UNUSED_PARAMETER") showButton: Boolean,
    private val listState: LazyListState,
    private val scope: CoroutineScope,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(visibilityScope: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        val label = callComposable(c) { stringResource(R.string.chat_scroll_to_bottom) }
        IconButtons.MediaIconButton(
            Icon(R.drawable.ic_scroll_down, false), label, {
                // The scroll animation suspends, so it runs as a coroutine on the held scope
                // rather than inside the click handler.
                scope.launch {
                    // The count is read when the tap happens; an empty list gives -1, and the
                    // guard then skips the scroll.
                    val last = listState.layoutInfo.totalItemsCount - 1
                    if (last >= 0) listState.animateScrollToItem(last)
                }
            }, MediaButtonStyle.OnMediaDarker, Modifier, null, false, false, null, c, 0, 0,
        )
        return Unit
    }
}
