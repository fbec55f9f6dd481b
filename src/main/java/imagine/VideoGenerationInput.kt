package imagine

import image.args.PostId

/**
 * What one video generation is run with: the post it animates, the prompt and mode, the length in
 * seconds, where it was started and a failure the request already carries.
 */
data class VideoGenerationInput(
    val parentPostId: PostId,
    val prompt: String?,
    val mode: String?,
    val length: Int,
    val source: VideoGenerationSource? = null,
    val requestFailure: String? = null,
)
