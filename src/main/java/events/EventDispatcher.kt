package events

import selection.HandlerSelection

/**
 * Hands a screen's events to one of its [handlers]; [activeSelection] records the last event and
 * the handler that took it.
 */
class EventDispatcher(val handlers: List<Handler>) {
    var activeSelection: HandlerSelection? = null

    fun interface Handler {
        fun handle(event: UiEvent)
    }
}
