package app.chat3

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.feed.ui.FlowCollectorJob

/**
 * Runs [onLoadMore] each time the grid comes to show its last item. The newest [onLoadMore] is
 * the one run, without restarting the watch; a new [state] restarts it.
 */
@Composable
fun LoadMoreHandler(state: LazyGridState, onLoadMore: () -> Unit) {
    val latest = remember { mutableStateOf<Any?>(onLoadMore) }
    latest.value = onLoadMore
    LaunchedEffect(state) { FlowCollectorJob(state, latest).run() }
}
