package media

import outcome.valueOrNull
import pellevo.ListMediaPostsRequest
import pellevo.ListMediaPostsResponse

/**
 * Loads one page (at most [limit] posts after [cursor]) of the posts the user liked. A failed call
 * gives null, after the API client has reported it.
 */
class DorvoTraState(
    private val repository: ApiClient,
    private val limit: Int,
    private val cursor: String?,
) {
    suspend operator fun invoke(): ListMediaPostsResponse? =
        repository.mediaCall(eventName = "list_liked_media_posts") { mediaClient ->
            mediaClient.ListMediaPosts().execute(ListMediaPostsRequest(limit, cursor, liked = true))
        }.valueOrNull()
}
