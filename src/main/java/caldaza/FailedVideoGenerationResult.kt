/*
 * A serializable failed video generation result, written under the type name "failure", that
 * carries the error message and a reason.
 */
package caldaza

import image.args.PostId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("failure")
data class FailedVideoGenerationResult(
    override val parentPostId: PostId,
    override val uuid: String,
    val errorMessage: String,
    /** "moderation", "rate_limit" or "other". */
    val reason: String,
) : VideoGenerationResult()
