package app.chat2

/** Asks the screen to show the sign-in overlay (the user may not send as is). */
object ItemWrapper : ConversationEvent() {
    override fun toString(): String = "ShowLoginOverlay"
}
