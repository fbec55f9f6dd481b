/*
 * A serializable successful video generation result, written under the type name "success", that
 * carries the video URL, optional HD and thumbnail URLs, the prompts, the length and any request
 * failure.
 */
package caldaza

import image.args.PostId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("success")
data class SuccessfulVideoGenerationResult(
    override val parentPostId: PostId,
    override val uuid: String,
    val hdUrl: String?,
    val videoUrl: String,
    val newUrlS: List<String>,
    val thumbnailUrl: String?,
    val originalPrompt: String?,
    val moderatedPrompt: String?,
    val length: Int,
    val requestFailure: String?,
) : VideoGenerationResult()
