package network

/** One step of an image edit as the back end streams it. */
sealed interface ImageEditUpdate {
    /** The edit is under way; [progress] runs from 0 to 1. */
    data class Progress(val progress: Float) : ImageEditUpdate

    /** The edited image is ready at [imageUrl]. */
    data class Completed(val imageId: String, val imageUrl: String) : ImageEditUpdate

    /** The prompt was refused by moderation. */
    data object Moderated : ImageEditUpdate
}
