package response

/** The finished video: its (possibly relative) URLs, thumbnail and the prompt as moderated. */
data class VideoGenCompleted(
    val videoUrl: String,
    val videoUrls: List<String>,
    val hdUrl: String?,
    val thumbnailUrl: String?,
    val moderatedPrompt: String?,
    val requestFailure: String?,
) : VideoGenResponse
