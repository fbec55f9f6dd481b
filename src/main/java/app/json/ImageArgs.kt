package app.json

/** One generated image to keep in the cache: its request, the image's job within that request, and its data in base64. */
data class ImageArgs(val requestId: String, val imageIndex: String, val base64Data: String)
