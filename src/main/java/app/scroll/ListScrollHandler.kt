package app.scroll

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter

/**
 * Runs [onBackAtTop] each time the grid is scrolled back to its very top (its first item, not
 * offset) after having left it; the grid starting at its top does not count. The newest
 * [onBackAtTop] is the one run; a new [state] restarts the watch.
 */
@Composable
fun ListScrollHandler(state: LazyGridState, onBackAtTop: () -> Unit) {
    val latest = rememberUpdatedState(onBackAtTop)
    LaunchedEffect(state) {
        snapshotFlow { state.firstVisibleItemIndex == 0 && state.firstVisibleItemScrollOffset == 0 }
            .distinctUntilChanged()
            .drop(1)
            .filter { it }
            .collect { latest.value() }
    }
}
