package app.session2

import image.args.Local
import kotlinx.coroutines.flow.FlowCollector

// Forwards the value stored under key; kind 0 forwards every lookup, other kinds skip missing entries.
class MapValueCollector(val downstream: FlowCollector<Any?>, val key: Local, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Upstream must emit a Map, or the cast throws. An absent key reads as null.
        val value2 = (value as Map<*, *>)[this.key]
        when (kind) {
            0 -> downstream.emit(value2)
            else -> {
                if (value2 != null) {
                    downstream.emit(value2)
                }
            }
        }
    }
}
