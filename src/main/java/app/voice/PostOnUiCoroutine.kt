package app.voice

import app.coroutines.CoroutineScope
import app.coroutines.mainHandler
import kotlin.coroutines.coroutineContext

class PostOnUiCoroutine(private val callback: () -> Any?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The callback must return a Function0. It is posted to run later on the main looper, not
        // invoked here.
        val function = callback.invoke() as Function0<*>
        val handler = mainHandler(coroutineContext)
        handler.post { function() }
    }
}
