package app.media

import app.session.PageResult
import conversation.ConversationId
import history.ConversationHistoryItem
import media.ApiClient
import outcome.Failure
import outcome.Success
import pellevo.DeleteMediaPostRequest
import pellevo.ListMediaPostsRequest
import pellevo.MediaPostType
import result.Result2

/**
 * The rows of the conversation history's media list: the user's image posts from the Media
 * service, newest first, from pages of [pageSize] posts at a time. A row is an image post: its id,
 * and as its title the address of its image, which the list's viewer opens and its download saves
 * as an image. Deleting a row deletes its post; a post has no pin or title of its own to change.
 */
class MediaHistoryRows(private val api: ApiClient, private val pageSize: Int = 20) : app.session.ConversationComponent {
    override suspend fun loadPage(pageToken: String?): Result2<PageResult> = loadPage(pageToken, null)

    /** Media posts are not pinned: [pinned] does not narrow the list. */
    override suspend fun loadPage(pageToken: String?, pinned: Boolean?): Result2<PageResult> =
        when (val page = api.mediaCall("list_media_posts") { it.ListMediaPosts().execute(ListMediaPostsRequest(pageSize, pageToken)) }) {
            is Success -> result.Success(
                PageResult(
                    page.value.next_cursor,
                    page.value.posts.filter { it.media_type == MediaPostType.MEDIA_POST_TYPE_IMAGE && it.media_url.isNotEmpty() }
                        .map { ConversationHistoryItem(ConversationId(it.id), it.media_url, false, null) },
                ),
            )
            is Failure -> result.Failure(null, page.throwable)
        }

    override suspend fun updateSelection(id: ConversationId): Result2<Unit> =
        when (val deleted = api.mediaCall("delete_media_post") { it.DeleteMediaPost().execute(DeleteMediaPostRequest(id = id.value)) }) {
            is Success -> result.Success(Unit)
            is Failure -> result.Failure(null, deleted.throwable)
        }

    override suspend fun setPinned(id: ConversationId, pinned: Boolean): Result2<Unit> =
        result.Failure(null, UnsupportedOperationException("A media post can't be pinned"))

    override suspend fun updateTitle(id: ConversationId, title: String): Result2<Unit> =
        result.Failure(null, UnsupportedOperationException("A media post has no title to change"))
}
