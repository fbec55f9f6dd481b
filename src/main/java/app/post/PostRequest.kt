package app.post

/** A media container to be made on the server from an image the user uploaded. */
data class PostRequest(val imageUrl: String)
