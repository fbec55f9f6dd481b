package app.scrolllock

/** Whether the chat list ignores the user's scrolling (while something else drives it). */
data class ScrollLock(val locked: Boolean = false)
