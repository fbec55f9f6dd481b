package app.chat2

/** Takes the attachment at [path] (its uri, as selected) off the prompt. */
data class OnRemoveAttachment(val path: String) : ChatEvent
