// Stand-in for the media back end (service pellevo.Media): media posts kept in memory, created, read, listed, liked and deleted (or hidden from the liked ones) by id.
package backend

import java.util.concurrent.atomic.AtomicLong
import pellevo.CreateMediaPostRequest
import pellevo.CreateMediaPostResponse
import pellevo.CreatePostLinkRequest
import pellevo.CreatePostLinkResponse
import pellevo.DeleteMediaPostRequest
import pellevo.DeleteMediaPostResponse
import pellevo.GetMediaPostRequest
import pellevo.GetMediaPostResponse
import pellevo.LikeMediaPostRequest
import pellevo.LikeMediaPostResponse
import pellevo.ListMediaPostsRequest
import pellevo.ListMediaPostsResponse
import pellevo.MediaPost
import pellevo.MediaPostType

/**
 * Keeps the media posts it is sent. A created image post shows the image it was given; a created
 * video post gets a URL under [mediaBaseUrl] named by its id, and so does a post's share link.
 * Unknown ids answer NOT_FOUND. Lists give the newest posts first, a page at a time, the cursor
 * being the offset of the next page.
 */
class MediaBackend(server: GrpcRoutes, private val mediaBaseUrl: String = "http://127.0.0.1/media") {
    /** The posts by id; a test may add posts here as if another device had made them. */
    val posts: MutableMap<String, MediaPost> = java.util.Collections.synchronizedMap(LinkedHashMap())

    /** The ids of the posts the user liked. */
    val liked: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    private val nextId = AtomicLong(1)

    init {
        server.unary("/pellevo.Media/CreateMediaPost", CreateMediaPostRequest.ADAPTER, CreateMediaPostResponse.ADAPTER) { request ->
            val id = "post-${nextId.getAndIncrement()}"
            val url = when (request.media_type) {
                MediaPostType.MEDIA_POST_TYPE_IMAGE -> request.media_url
                    ?: throw GrpcStatusException(GrpcStatusException.INVALID_ARGUMENT, "image post without media_url")
                MediaPostType.MEDIA_POST_TYPE_VIDEO -> "$mediaBaseUrl/$id.mp4"
                else -> throw GrpcStatusException(GrpcStatusException.INVALID_ARGUMENT, "media_type ${request.media_type}")
            }
            val post = MediaPost(
                id = id,
                prompt = request.prompt.orEmpty(),
                media_type = request.media_type,
                media_url = url,
                original_post_id = request.parent_post_id,
            )
            posts[id] = post
            CreateMediaPostResponse(post = post)
        }
        server.unary("/pellevo.Media/GetMediaPost", GetMediaPostRequest.ADAPTER, GetMediaPostResponse.ADAPTER) { request ->
            GetMediaPostResponse(post = posts[request.id] ?: throw GrpcStatusException(GrpcStatusException.NOT_FOUND, "post ${request.id} not found"))
        }
        server.unary("/pellevo.Media/CreatePostLink", CreatePostLinkRequest.ADAPTER, CreatePostLinkResponse.ADAPTER) { request ->
            if (request.post_id !in posts) throw GrpcStatusException(GrpcStatusException.NOT_FOUND, "post ${request.post_id} not found")
            CreatePostLinkResponse(share_link = "$mediaBaseUrl/share/${request.post_id}")
        }
        server.unary("/pellevo.Media/ListMediaPosts", ListMediaPostsRequest.ADAPTER, ListMediaPostsResponse.ADAPTER) { request ->
            val all = synchronized(posts) { posts.values.reversed() }.filter { request.liked != true || it.id in liked }
            val from = request.cursor?.toIntOrNull() ?: 0
            val limit = request.limit?.takeIf { it > 0 } ?: 20
            val page = all.drop(from).take(limit)
            ListMediaPostsResponse(posts = page, next_cursor = (from + limit).takeIf { it < all.size }?.toString())
        }
        server.unary("/pellevo.Media/LikeMediaPost", LikeMediaPostRequest.ADAPTER, LikeMediaPostResponse.ADAPTER) { request ->
            if (request.id !in posts) throw GrpcStatusException(GrpcStatusException.NOT_FOUND, "post ${request.id} not found")
            liked += request.id
            LikeMediaPostResponse()
        }
        server.unary("/pellevo.Media/DeleteMediaPost", DeleteMediaPostRequest.ADAPTER, DeleteMediaPostResponse.ADAPTER) { request ->
            liked -= request.id
            // Hidden for the client: the post stays, out of the user's liked media.
            if (request.is_hidden_for_client != true) {
                posts.remove(request.id) ?: throw GrpcStatusException(GrpcStatusException.NOT_FOUND, "post ${request.id} not found")
            }
            DeleteMediaPostResponse()
        }
    }
}
