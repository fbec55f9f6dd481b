package U3

import androidx.compose.foundation.lazy.LazyListState

/** f, scrolls the list with animation to [index], [scrollOffset] pixels into it (its minified name). */
suspend fun LazyListState.f(index: Int, scrollOffset: Int) = animateScrollToItem(index, scrollOffset)
