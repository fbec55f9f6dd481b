package app.chat2

/** The prompt input gained or lost focus. */
data class OnFocusChanged(val isFocused: Boolean) : ChatEvent
