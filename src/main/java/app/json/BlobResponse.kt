package app.json

import app.feed.ImageId
import app.feed.ImageIdSerializer
import app.feed.JobId
import app.feed.JobIdSerializer
import app.feed.RequestId
import app.feed.RequestIdSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A socket message carrying a job's image: [blob] is the image's data in base64 (partial while
 * the job runs, complete at 100 %). The other keys are those of [JsonResponse].
 */
@Serializable
@SerialName("blob")
data class BlobResponse(
    override val type: ResponseType = ResponseType.BLOB,
    @SerialName("percentage_complete") override val progress: Double? = null,
    override val prompt: String = "",
    @SerialName("full_prompt") override val fullPrompt: String = "",
    @SerialName("job_id") @Serializable(with = JobIdSerializer::class) override val jobId: JobId,
    @SerialName("request_id") @Serializable(with = RequestIdSerializer::class) override val requestId: RequestId,
    @SerialName("section_id") override val sectionId: Int? = null,
    @SerialName("is_alteration") override val isAlteration: Boolean = false,
    @SerialName("moderated") override val isModerated: Boolean = false,
    @SerialName("current_status") override val currentStatus: String = "",
    @SerialName("image_id") @Serializable(with = ImageIdSerializer::class) override val imageId: ImageId? = null,
    @SerialName("model_name") override val modelName: String = "",
    val blob: String,
) : JsonResponseContract
