package events

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.transformWhile
import network.ImageEditUpdate
import outcome.Failure
import outcome.Outcome
import outcome.Success
import pellevo.CreateConversationAndRespondResponseChunk

/**
 * The chat service's streamed answers to an image request ([source]) read as the updates of an
 * image edit ([kind] 2, the only kind there is): each streamed image generation answer is
 * progress, the finished image or a refusal; the model's final turn may carry the image instead.
 * The flow ends at the first finished image or refusal; a call error ends it with a Failure, and
 * so does a stream that ends with neither.
 */
class BillingEvent(
    private val source: Flow<result.Result2<*>>,
    private val kind: Int,
) : Flow<Outcome<ImageEditUpdate>> {
    init {
        require(kind == 2) { "BillingEvent kind $kind" }
    }

    override suspend fun collect(collector: FlowCollector<Outcome<ImageEditUpdate>>) {
        var finished = false
        source.transformWhile { answer ->
            when (answer) {
                is result.Failure -> {
                    emit(Failure(answer.error))
                    finished = true
                }
                is result.Success -> {
                    val response = (answer.value as? CreateConversationAndRespondResponseChunk)?.response
                    val image = response?.streaming_image_generation_response
                    val update = when {
                        image?.moderated == true -> ImageEditUpdate.Moderated
                        image != null && image.image_url.isNotEmpty() && (image.progress ?: 100) >= 100 ->
                            ImageEditUpdate.Completed(image.image_id, image.image_url)
                        image != null -> ImageEditUpdate.Progress((image.progress ?: 0) / 100f)
                        else -> response?.model_response?.generated_image_urls?.firstOrNull()
                            ?.let { ImageEditUpdate.Completed(response.response_id, it) }
                    }
                    if (update != null) emit(Success(update))
                    finished = update is ImageEditUpdate.Completed || update == ImageEditUpdate.Moderated
                }
            }
            !finished
        }.collect(collector)
        if (!finished) collector.emit(Failure(IllegalStateException("Image edit ended without an image")))
    }
}
