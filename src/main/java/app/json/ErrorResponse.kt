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
 * A socket message telling that a request failed: [code] says why. Keys an error does not carry
 * take their empty values.
 */
@Serializable
@SerialName("error")
data class ErrorResponse(
    override val type: ResponseType = ResponseType.ERROR,
    @SerialName("percentage_complete") override val progress: Double? = null,
    override val prompt: String = "",
    @SerialName("full_prompt") override val fullPrompt: String = "",
    @SerialName("job_id") @Serializable(with = JobIdSerializer::class) override val jobId: JobId = JobId(""),
    @SerialName("request_id") @Serializable(with = RequestIdSerializer::class) override val requestId: RequestId,
    @SerialName("section_id") override val sectionId: Int? = null,
    @SerialName("is_alteration") override val isAlteration: Boolean = false,
    @SerialName("moderated") override val isModerated: Boolean = false,
    @SerialName("current_status") override val currentStatus: String = "error",
    @SerialName("image_id") @Serializable(with = ImageIdSerializer::class) override val imageId: ImageId? = null,
    @SerialName("model_name") override val modelName: String = "",
    val code: ErrorCode,
) : JsonResponseContract

/** Why a request failed, in the order the feed maps to its error states. */
@Serializable
enum class ErrorCode {
    @SerialName("invalid_argument")
    INVALID_ARGUMENT,
    @SerialName("network_error")
    NETWORK_ERROR,
    @SerialName("query_rejected")
    QUERY_REJECTED,
    @SerialName("rate_limit_exceeded")
    RATE_LIMIT_EXCEEDED,
}
