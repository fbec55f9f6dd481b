package scope

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** A long-lived coroutine scope (the application's): work launched in it outlives any screen. */
class AsyncScope(override val coroutineContext: CoroutineContext) : CoroutineScope {
    override fun toString(): String = "AsyncScope(coroutineContext=$coroutineContext)"
}
