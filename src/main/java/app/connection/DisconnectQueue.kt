package app.connection

import kotlinx.coroutines.Job

/**
 * The feed connection manager's one scheduled disconnect: [schedule] starts it, [cancelPending]
 * cancels it, [clearScheduled] forgets it once it runs. [capacity] and [fair] are the sizes the
 * manager was given and change nothing here.
 */
class DisconnectQueue(private val capacity: Int, private val fair: Boolean) {
    @Volatile
    private var scheduled: Job? = null

    /** Starts [action]'s work (the job it gives), in place of any scheduled before. */
    @Synchronized
    fun schedule(action: () -> Any) {
        scheduled?.cancel()
        scheduled = action() as? Job
    }

    /** Cancels the scheduled work, if any. */
    @Synchronized
    fun cancelPending() {
        scheduled?.cancel()
        scheduled = null
    }

    /** Forgets the scheduled work without cancelling it (it is the caller). */
    @Synchronized
    fun clearScheduled() {
        scheduled = null
    }
}
