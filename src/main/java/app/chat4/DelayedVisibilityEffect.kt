package app.chat4

import androidx.compose.runtime.MutableState
import kotlinx.collections.immutable.ImmutableList as CardList
import composition.setValue
import kotlinx.coroutines.delay

suspend fun DelayedVisibilityEffect(enabled: Boolean, items: CardList<*>, visible: MutableState<Boolean>) {
    // The view is shown only when enabled with no items, after delay(300L). Otherwise it is hidden
    // at once.
    if (!enabled || !items.isEmpty()) {
        visible.setValue(false)
    } else {
        delay(300L)
        visible.setValue(true)
    }
}
