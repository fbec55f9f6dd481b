package app.json

/** One generated image to keep in the cache: its request, its index among the request's images, and its data in base64. */
data class ImageArgs(val requestId: String, val imageIndex: Int, val base64Data: String)
