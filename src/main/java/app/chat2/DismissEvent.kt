package app.chat2

/** Closes the overlays the screen opened for [OpenAgeGatingEvent] and [ItemWrapper]. */
object DismissEvent : ConversationEvent() {
    override fun toString(): String = "DismissOverlays"
}
