package selection

import events.EventDispatcher
import events.UiEvent

/** The event a dispatcher handed on last and the handler that took it. */
data class HandlerSelection(val event: UiEvent, val handler: EventDispatcher.Handler)
