package app.chat4

import kotlinx.collections.immutable.ImmutableList as CardList
import composition.setValue
import wh.S_2
import z4.h0_2

suspend fun DelayedVisibilityEffect(enabled: Boolean, items: CardList<*>, visible: h0_2<Boolean>) {
    // The view is shown only when enabled with no items, after S_2.b(300L). Otherwise it is hidden
    // at once.
    if (!enabled || !items.isEmpty()) {
        visible.setValue(false)
    } else {
        S_2.b(300L)
        visible.setValue(true)
    }
}
