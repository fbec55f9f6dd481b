package app.voice.repo

/** A voice room token from the back end, with the id of the request that made it. */
data class CreatedToken(val token: String, val requestId: String)
