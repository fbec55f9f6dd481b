/*
 * Runs as a suspend effect that reads three state holders once per call. It casts the visible
 * state to ChildPageState and the anchor state to MediaType. When the page is visible, not hidden,
 * and the media is a TemporaryMedia flagged temporary, it clears focus and passes MediaCleared to
 * the function stored in onDismiss.
 */
package app.imagine.ui2

import app.feed.MediaCleared
import app.feed.MediaType
import app.feed.TemporaryMedia
import app.feed.ui.ChildPageState
import androidx.compose.ui.focus.FocusManager
import app.ui.compose.runtime.AnyMutableState as MutableState2
import app.ui.compose.runtime.StateValue

import kotlinx.coroutines.CoroutineScope

/**
 * Clears focus and reports [MediaCleared] when the page is visible, not hidden and the media is temporary.
 */
class CollectorEffect(
    val focusManager: FocusManager,
    val visibleState: MutableState2,
    val anchorState: MutableState2,
    val onDismiss: MutableState2,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val visible: StateValue = visibleState
        // Comparing with true means a null visible flag counts as not visible.
        val isVisible = (visible.value as ChildPageState).visible == true
        val hidden = (visible.value as ChildPageState).hidden
        // The cast allows null, and null fails the TemporaryMedia check, so nothing is reported
        // for it.
        val value2 = anchorState.value as MediaType?
        val temporary = value2 is TemporaryMedia && value2.isTemporary
        if (isVisible && !hidden && temporary) {
            // Focus is cleared before the dismissal callback runs.
            focusManager.clearFocus()
            (onDismiss.value as Function1<Any?, Unit>).invoke(MediaCleared)
        }
    }
}
