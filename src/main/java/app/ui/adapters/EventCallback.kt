package app.ui.adapters

import kotlin.reflect.KFunction

/** Hands each value to an event function: kind 2 passes the value on as the event. */
class EventCallback(private val function: KFunction<*>, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            2 -> (function as (Any?) -> Any?)(value)
            else -> throw IllegalStateException("no callback of kind $kind")
        }
    }
}
