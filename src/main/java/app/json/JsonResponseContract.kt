package app.json

import app.feed.ImageId
import app.feed.JobId
import app.feed.RequestId
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * A message of the image-generation socket: the job's progress and status. The "type" key picks
 * the class ([JsonResponse] for "json", the default when the key is absent; [BlobResponse] for
 * "blob", an image's data; [ErrorResponse] for "error", a failed request).
 */
@Serializable(with = JsonResponseContractSerializer::class)
interface JsonResponseContract {
    val type: ResponseType
    val progress: Double?
    val prompt: String
    val fullPrompt: String
    val jobId: JobId
    val requestId: RequestId
    val sectionId: Int?
    val isAlteration: Boolean
    val isModerated: Boolean
    val currentStatus: String
    val imageId: ImageId?
    val modelName: String
}

/** Chooses the message class by the "type" key; an unknown type fails as malformed input. */
object JsonResponseContractSerializer : JsonContentPolymorphicSerializer<JsonResponseContract>(JsonResponseContract::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<JsonResponseContract> =
        when (val type = element.jsonObject["type"]?.jsonPrimitive?.content) {
            null, "json" -> JsonResponse.serializer()
            "blob" -> BlobResponse.serializer()
            "error" -> ErrorResponse.serializer()
            else -> throw SerializationException("Unknown image response type: $type")
        }
}
