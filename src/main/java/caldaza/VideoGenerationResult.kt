package caldaza

import image.args.PostId
import kotlinx.serialization.Serializable

/** The outcome of one video generation work, written as the work's output. */
@Serializable
sealed class VideoGenerationResult {
    abstract val parentPostId: PostId
    abstract val uuid: String
}
