package app.imageedit

import image.args.MediaContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * The job of one image edit: runs [edit], then takes its own entry for [container] off
 * [tracker]'s active requests (an entry that a newer edit put there stays).
 */
internal class EntitySpan(
    private val edit: suspend () -> Unit,
    private val tracker: ActiveRequestTracker,
    private val container: MediaContainer,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            edit()
        } finally {
            val job = scope.coroutineContext[Job]
            if (job != null) tracker.activeRequests.remove(container, job)
        }
    }
}
