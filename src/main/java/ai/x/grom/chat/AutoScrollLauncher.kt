package ai.x.grom.chat

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Keeps the chat list at its newest row: the first time rows are shown the list jumps to the last
 * one ([savedState] remembers that across recreation); when a row is added the list scrolls to
 * it; while [enabled] (an answer streams) and the list is at its end, it stays there as the
 * answer grows.
 */
class AutoScrollLauncher(
    private val itemCount: Int,
    private val enabled: Boolean,
    private val listState: LazyListState,
    private val lastItemCount: MutableIntState,
    private val scrolling: MutableState<Boolean>,
    private val savedState: MutableState<Any?>,
    private val isAtEnd: State<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {
    private val block: suspend CoroutineScope.() -> Unit = {
        if (itemCount > 0) {
            val last = itemCount - 1
            if (savedState.value != true) {
                listState.scrollToItem(last)
                savedState.value = true
            } else if (itemCount > lastItemCount.intValue || (enabled && isAtEnd.value)) {
                scrolling.value = true
                try {
                    listState.animateScrollToItem(last)
                } finally {
                    scrolling.value = false
                }
            }
        }
        lastItemCount.intValue = itemCount
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (block as Function2<Any?, Any?, Any?>).invoke(scope, continuation)
}
