package app.feed

/** The feed's event that an image generation failed, and why ([errorState]). */
data class ImageGenerationFailed(val errorState: ErrorState)
