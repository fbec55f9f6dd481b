package deeplink

/** Starts a video from the shared image at [imageUri]. */
data class VideoFromImageDeepLink(val imageUri: String) : DeepLink
