// Stand-in for Play Core's task implementation (minified): completed once, with a result or a failure.
package cb

class t_2 : j<Any?>() {
    private val lock = Any()
    private var complete = false
    private var result: Any? = null
    private var failure: Exception? = null
    private val listeners = mutableListOf<d_2>()

    override fun j(): Boolean = synchronized(lock) { complete && failure == null }

    override fun h(): Any? = synchronized(lock) {
        check(complete) { "Task is not yet complete" }
        failure?.let { throw RuntimeException(it) }
        result
    }

    /** The failure, or null. */
    fun e(): Exception? = synchronized(lock) { failure }

    override fun b(listener: d_2): j<Any?> {
        val now = synchronized(lock) { if (!complete) listeners += listener; complete }
        if (now) listener.a(this)
        return this
    }

    /** Completes the task with [value]; false when it was complete already. */
    fun c(value: Any?): Boolean = finish { result = value }

    /** Completes the task with [error]; false when it was complete already. */
    fun d(error: Exception): Boolean = finish { failure = error }

    private fun finish(set: () -> Unit): Boolean {
        val toCall = synchronized(lock) {
            if (complete) return false
            set()
            complete = true
            listeners.toList().also { listeners.clear() }
        }
        toCall.forEach { it.a(this) }
        return true
    }
}
