package app.imagine.feed

import app.analytics.trackEventWith
import app.content.OpenContainer
import app.feedback.AnalyticsEvent
import entry.EntryPoint as EntitySpan
import outcome.Success
import kotlinx.coroutines.CoroutineScope

/**
 * Sends a text-to-video prompt and opens the created container on success.
 *
 * @param prompt The user-entered generation prompt.
 * @param mode Generation mode passed on to the video repository.
 */
class ImaginePromptHandler(
    private val owner: ImageFeedComponent,
    private val prompt: String,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The prompt is tracked before creation, so it is recorded even when creation fails.
        owner.analytics.trackEventWith(
            AnalyticsEvent.IMAGINE_T2V_PROMPT_SENT,
            "prompt" to prompt,
        )

        val result = owner.videoRepository.createVideo(prompt, EntitySpan.Feed, mode)
        // A non-success result is ignored: nothing opens and no error is surfaced here.
        if (result is Success) {
            owner.listener.onOutput(OpenContainer(result.value))
        }
    }
}
