package chat

/** A message the user sent that the transcript shows as pending until it is confirmed. */
data class PendingMessage(val id: String, val text: String)
