package media

import outcome.valueOrNull
import pellevo.ListMediaPostsRequest
import pellevo.ListMediaPostsResponse

/**
 * Loads one page (at most [limit] posts after [cursor]) of all the user's media posts. A failed
 * call gives null, after the API client has reported it.
 */
class ComposerImpl(
    private val repository: ApiClient,
    private val limit: Int,
    private val cursor: String?,
) {
    suspend operator fun invoke(): ListMediaPostsResponse? =
        repository.mediaCall(eventName = "list_media_posts") { mediaClient ->
            mediaClient.ListMediaPosts().execute(ListMediaPostsRequest(limit, cursor))
        }.valueOrNull()
}
