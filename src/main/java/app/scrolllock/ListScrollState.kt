package app.scrolllock

import androidx.compose.foundation.lazy.LazyListState

/** A derived reading of a list's scroll: [variant] 1 tells whether the list shows its last item in full. */
class ListScrollState(private val listState: LazyListState, private val variant: Int) : Function0<Boolean> {
    override fun invoke(): Boolean = when (variant) {
        1 -> !listState.canScrollForward
        else -> !listState.canScrollBackward
    }
}
