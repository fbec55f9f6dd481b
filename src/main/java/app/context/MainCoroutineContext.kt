/*
 * Turns a kind number into one of the app's coroutine contexts: the main looper's thread,
 * Dispatchers.IO or Dispatchers.Default. The companion holds the shared main dispatcher and the
 * ready-made providers the graph reads.
 */
package app.context

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * Provider of one of the app's coroutine contexts: [MAIN] (the main looper), [IO] or [DEFAULT].
 */
class MainCoroutineContext(@JvmField val kind: Int) : nf.c_2 {
    /**
     * Any kind other than MAIN or IO, unknown numbers included, gets Dispatchers.Default.
     */
    override fun get(): CoroutineContext = when (kind) {
        MAIN -> main
        IO -> Dispatchers.IO
        else -> Dispatchers.Default
    }

    companion object {
        const val MAIN = 0
        const val IO = 1
        const val DEFAULT = 2

        /** Runs blocks on the main looper's thread. */
        private val main: CoroutineDispatcher by lazy {
            // Built on the first MAIN get and shared by every instance; each block is posted to
            // the main queue, so it runs later even when dispatched from the main thread.
            val handler = Handler(Looper.getMainLooper())
            Executor { block -> handler.post(block) }.asCoroutineDispatcher()
        }

        /**
         * provider and mainDispatcher both give MAIN; dispatcherProvider and preferencesDispatcher
         * both give IO.
         */
        @JvmField val provider = MainCoroutineContext(MAIN)
        @JvmField val mainDispatcher = MainCoroutineContext(MAIN)
        @JvmField val dispatcherProvider = MainCoroutineContext(IO)
        @JvmField val preferencesDispatcher = MainCoroutineContext(IO)
        @JvmField val workDispatcher = MainCoroutineContext(DEFAULT)
    }
}
