package app.media

/** The id of a model response, as the chat list marks the answer that is streaming. */
data class ResponseKey(val id: String)
