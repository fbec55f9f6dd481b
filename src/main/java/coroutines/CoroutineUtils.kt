package coroutines

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** kotlinx.coroutines' builders under the names the app's files call. */
object CoroutineUtils {
    /** Starts [block] in [scope] (CoroutineScope.launch) and returns its job. */
    @JvmStatic
    fun launch(scope: kotlinx.coroutines.CoroutineScope, block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit): Job =
        scope.launch(block = block)
}
