/*
 * Suspending lambda that ignores its scope argument and collects the flow until it ends, handing
 * every value to an EventCollector built over the snackbar state.
 */
package app.ui.common

import androidx.compose.material3.SnackbarHostState
import app.content.EventCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Collects [flow] with an [EventCollector] for [uiState].
 */
class CollectLambda(
    val flow: Flow<Any?>,
    val uiState: SnackbarHostState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        flow.collect(EventCollector(uiState, 5))
    }
}
