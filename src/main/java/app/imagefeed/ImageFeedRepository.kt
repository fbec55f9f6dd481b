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

    /** Asks for more images of the feed's active section (or the preset source's next page). */
    suspend fun loadMore2(): Result<Unit>

    /** Starts the feed's generation over (and the preset source from its first page). */
    suspend fun reset(): Result<Unit>

    /** The feed's one-off events, such as a failed generation ([app.feed.ImageGenerationFailed]). */
    val generationEvents: Flow<Any>
}
