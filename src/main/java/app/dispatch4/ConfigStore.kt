package app.dispatch4

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Paces ticks at [rate] per second: a tick comes no sooner than 1/rate s after the one before, and
 * resumes the coroutine waiting in suspendUntilReady. [lock] guards rate, lastTick and waiter.
 */
class ConfigStore(
    val scope: CoroutineScope,
    val defaultRate: Int = 60,
    private val nanoClock: () -> Long = System::nanoTime,
) {
    val lock = Any()

    var rate: Int = defaultRate

    /** When the last tick came, in clock nanoseconds. */
    var lastTick: Long = Long.MIN_VALUE / 2

    /** A tick that came while nobody waited; the next waiter takes it at once. */
    private var pendingTick = false

    var waiter: CancellableContinuation<Unit>? = null
        set(value) {
            if (value != null && pendingTick) {
                pendingTick = false
                field = null
                value.resume(Unit)
            } else {
                field = value
            }
        }

    fun clock(): Long = nanoClock()

    /** Schedules the next tick, waiting out what is left of the current frame's budget. */
    fun prepare() {
        val now = clock()
        val wait = synchronized(lock) { 1_000_000_000L / rate - (now - lastTick) }
        scope.launch {
            if (wait > 0) delay(wait / 1_000_000L)
            tick(clock())
        }
    }

    /** Records a tick at [now] and resumes the waiter, or keeps the tick for the next one. */
    fun tick(now: Long) {
        val resumed = synchronized(lock) {
            lastTick = now
            val current = waiter
            if (current == null) pendingTick = true else waiter = null
            current
        }
        resumed?.resume(Unit)
    }
}
