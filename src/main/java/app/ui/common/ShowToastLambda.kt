package app.ui.common

import android.content.Context
import wh.G_2
import zh.j

/**
 * Collects [source], showing each emitted message as a toast with [duration].
 */
class ShowToastLambda(
    val source: j<Any?>,
    val context: Context,
    val duration: Int,
) : suspend (G_2) -> Unit {

    override suspend fun invoke(p1: G_2) {
        // Kind 0 of `ToastCollector` shows one toast per emission until `source` completes.
        source.collect(ToastCollector(context, duration, 0))
    }
}
