package app.imageedit

import image.args.MediaContainer
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * The image edits that are running, one per container. The edits run in [scope], so they outlive
 * the screen that started them and end with the graph's scope.
 */
class ActiveRequestTracker(val scope: CoroutineScope) {
    /** The running edit's job by container; an edit removes its own entry when it ends. */
    val activeRequests: MutableMap<MediaContainer, Job> = ConcurrentHashMap()
}
