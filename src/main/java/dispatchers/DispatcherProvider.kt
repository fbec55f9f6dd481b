package dispatchers

import app.context.MainCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The graph's provider of one coroutine dispatcher: [kind] 4 the default (computation) pool,
 * 5 the IO pool, 6 the main looper's thread.
 */
class DispatcherProvider(@JvmField val kind: Int) : nf.c_2 {
    override fun get(): CoroutineDispatcher = when (kind) {
        4 -> Dispatchers.Default
        5 -> Dispatchers.IO
        6 -> MainCoroutineContext(MainCoroutineContext.MAIN).get() as CoroutineDispatcher
        else -> throw IllegalArgumentException("no dispatcher of kind $kind")
    }
}
