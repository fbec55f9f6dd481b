package app.ui.common

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Collects [source], showing each emitted message as a toast with [duration].
 */
class ShowToastLambda(
    val source: Flow<Any?>,
    val context: Context,
    val duration: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // Kind 0 of `ToastCollector` shows one toast per emission until `source` completes.
        source.collect(ToastCollector(context, duration, 0))
    }
}
