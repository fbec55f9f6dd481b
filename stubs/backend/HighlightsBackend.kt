// Stand-in for the highlights back end (service pellevo.Highlights): stories and their source posts kept in memory, listed a page at a time.
package backend

import pellevo.GetHighlightsStoriesRequest
import pellevo.GetHighlightsStoriesResponse
import pellevo.GetHighlightsStoryRequest
import pellevo.GetHighlightsStoryResponse
import pellevo.GetSourcePostsRequest
import pellevo.GetSourcePostsResponse
import pellevo.HighlightsStory
import pellevo.SourcePostsForStory
import pellevo.XPost

/**
 * Lists [stories] in their order, [GetHighlightsStoriesRequest.limit] at a time (all when 0); the
 * cursor is the offset of the next page, empty on the last one. A story asked for by an unknown id
 * answers NOT_FOUND; source posts are given for the known ids among those asked for.
 */
class HighlightsBackend(server: GrpcRoutes) {
    /** The stories, newest first; a test adds the stories the feed shows here. */
    val stories: MutableList<HighlightsStory> = java.util.Collections.synchronizedList(ArrayList())

    /** The posts a story was made from, by story id. */
    val sourcePosts: MutableMap<String, List<XPost>> = java.util.concurrent.ConcurrentHashMap()

    init {
        server.unary("/pellevo.Highlights/GetStories", GetHighlightsStoriesRequest.ADAPTER, GetHighlightsStoriesResponse.ADAPTER) { request ->
            val all = synchronized(stories) { stories.toList() }
            val offset = request.cursor.takeUnless { it.isNullOrEmpty() }?.let {
                it.toIntOrNull()?.takeIf { n -> n in 0..all.size }
                    ?: throw GrpcStatusException(GrpcStatusException.INVALID_ARGUMENT, "bad cursor $it")
            } ?: 0
            val end = if (request.limit > 0) minOf(all.size, offset + request.limit) else all.size
            GetHighlightsStoriesResponse(all.subList(offset, end), if (end < all.size) end.toString() else "")
        }
        server.unary("/pellevo.Highlights/GetStory", GetHighlightsStoryRequest.ADAPTER, GetHighlightsStoryResponse.ADAPTER) { request ->
            val story = synchronized(stories) { stories.firstOrNull { it.story_id == request.story_id } }
                ?: throw GrpcStatusException(GrpcStatusException.NOT_FOUND, "story ${request.story_id} not found")
            GetHighlightsStoryResponse(story)
        }
        server.unary("/pellevo.Highlights/GetSourcePosts", GetSourcePostsRequest.ADAPTER, GetSourcePostsResponse.ADAPTER) { request ->
            GetSourcePostsResponse(request.story_ids.mapNotNull { id -> sourcePosts[id]?.let { SourcePostsForStory(id, it) } })
        }
    }
}
