package caldaza

import image.args.PostId

/** Progress of one running video generation, from 0 to 1. */
data class VideoGenerationProgress(
    val parentPostId: PostId,
    val uuid: String,
    val progress: Float,
    val mode: String?,
    val psroId: String?,
    val requestFailure: String?,
)
