package app.lifecycle

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * A coroutine scope whose work runs only while it is resumed: while paused, every dispatch of its
 * coroutines waits, in order, and runs on [resume].
 */
class SequenceScope(context: CoroutineContext, private val delegate: CoroutineDispatcher = Dispatchers.Default) :
    CoroutineScope {
    private val lock = Any()
    private val waiting = ArrayDeque<Pair<CoroutineContext, Runnable>>()
    private var paused = false

    private val dispatcher = object : CoroutineDispatcher() {
        override fun dispatch(context: CoroutineContext, block: Runnable) {
            synchronized(lock) {
                if (paused) {
                    waiting.addLast(context to block)
                    return
                }
            }
            delegate.dispatch(context, block)
        }
    }

    override val coroutineContext: CoroutineContext = context + dispatcher

    fun pause() {
        synchronized(lock) { paused = true }
    }

    fun resume() {
        val ready = synchronized(lock) {
            paused = false
            ArrayList(waiting).also { waiting.clear() }
        }
        for ((context, block) in ready) delegate.dispatch(context, block)
    }
}
