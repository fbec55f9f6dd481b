package app.imagefeed

import app.feed.FeedGroup
import app.feed.FeedSectionId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** The image feed's store of sections, which the feed's generation requests fill. */
interface ImageFeedRepository {
    /** The feed's sections as shown: each with its prompt and its media containers. */
    val sections: StateFlow<List<FeedGroup>>

    /** Sends a typed prompt; its answers fill the section whose id comes back. */
    suspend fun sendTextPrompt(prompt: String, withPrompt: Boolean): Result<FeedSectionId>

    /** The feed's one-off events, such as a failed generation ([app.feed.ImageGenerationFailed]). */
    val generationEvents: Flow<Any>
}
