package app.feed

/** An action of the single-media screen with whether it can be used now. */
data class MessageWrapper(val message: MediaAction, val isInteractable: Boolean)
