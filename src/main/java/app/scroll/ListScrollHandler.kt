package app.scroll

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

/**
 * Runs [onScrollStarted] each time a scroll of the grid begins (a drag or a fling, not a
 * scroll made by the code while no gesture runs). The newest [onScrollStarted] is the one run; a
 * new [state] restarts the watch.
 */
@Composable
fun ListScrollHandler(state: LazyGridState, onScrollStarted: () -> Unit) {
    val latest = rememberUpdatedState(onScrollStarted)
    LaunchedEffect(state) {
        snapshotFlow { state.isScrollInProgress }
            .distinctUntilChanged()
            .filter { it }
            .collect { latest.value() }
    }
}
