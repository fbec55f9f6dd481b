package events

/** An event sent by a screen to the handlers behind it. */
interface UiEvent
