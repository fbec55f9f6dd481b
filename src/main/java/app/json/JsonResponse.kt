/*
 * A serializable record of a job's status as it appears in JSON, with snake_case wire keys mapped
 * onto the properties required by JsonResponseContract and the job, request and image identifiers
 * read and written through their own serializers.
 */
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
 * The serial name "json" tags this class in polymorphic output, and because type has a default,
 * input without that key still decodes as ResponseType.JSON.
 */
@Serializable
@SerialName("json")
data class JsonResponse(
    override val type: ResponseType = ResponseType.JSON,
    @SerialName("percentage_complete") override val progress: Double?,
    override val prompt: String,
    @SerialName("full_prompt") override val fullPrompt: String,
    @SerialName("job_id") @Serializable(with = JobIdSerializer::class) override val jobId: JobId,
    @SerialName("request_id") @Serializable(with = RequestIdSerializer::class) override val requestId: RequestId,
    @SerialName("section_id") override val sectionId: Int?,
    @SerialName("is_alteration") override val isAlteration: Boolean,
    @SerialName("moderated") override val isModerated: Boolean,
    @SerialName("current_status") override val currentStatus: String,
    @SerialName("image_id") @Serializable(with = ImageIdSerializer::class) override val imageId: ImageId?,
    @SerialName("model_name") override val modelName: String
) : JsonResponseContract
