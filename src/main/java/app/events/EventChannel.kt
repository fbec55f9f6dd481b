package app.events

/** Where a component hands events to whoever shows them (sending never suspends). */
fun interface EventChannel<T> {
    fun send(event: T)
}
