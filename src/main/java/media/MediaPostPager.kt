package media

import app.feed.GrokMediaContainer
import app.feed.GrokVideoPost
import pellevo.ListMediaPostsResponse
import image.args.ContainerId
import image.args.PostId
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import mapping.ComposeMediaMapper
import grok.media.GrokMediaContainerRepository
import paging.PagingSource

/**
 * Paging source keyed by page number, with pageSize used for both PagingSource arguments. Each
 * loaded page is also merged into stateStore's container cache.
 */
class MediaPostPager internal constructor(
    pageSize: Int,
    private val stateStore: GrokMediaContainerRepository,
) : PagingSource<Int, GrokMediaContainer>(pageSize, pageSize) {
    // selects the request run by fetchPage: 1 when built with a page size, 0 otherwise
    private var variant: Int = 0
    /**
     * Must be set before fetchPage runs. Both secondary constructors set it, but the internal
     * primary constructor does not.
     */
    private lateinit var mediaRepository: ApiClient

    /**
     * Setting variant to 1 makes fetchPage use ComposerImpl instead of DorvoTraState.
     */
    constructor(
        mediaRepository: ApiClient,
        pageSize: Int,
        stateStore: GrokMediaContainerRepository,
    ) : this(
        pageSize = pageSize,
        stateStore = stateStore
    ) {
        this.variant = 1
        this.mediaRepository = mediaRepository
    }

    /**
     * Uses a page size of 20 and leaves variant at 0, so fetchPage uses DorvoTraState.
     */
    constructor(
        mediaRepository: ApiClient,
        stateStore: GrokMediaContainerRepository,
    ) : this(
        pageSize = 20,
        stateStore = stateStore
    ) {
        this.mediaRepository = mediaRepository
    }

    /**
     * The item must be a ListMediaPostsResponse or the cast throws. A null next_cursor is returned
     * unchanged.
     */
    override fun nextKey(item: Any): String? {
        val response = item as ListMediaPostsResponse
        return response.next_cursor
    }

    /**
     * Posts the mapper returns null for are dropped. The ids keep response order, and every mapped
     * container is written to the cache as a side effect.
     */
    override fun toMediaContainers(item: Any): List<ContainerId> {
        val response = item as ListMediaPostsResponse
        val containers: List<GrokMediaContainer> =
            response.posts.mapNotNull { post ->
                ComposeMediaMapper.toComposeProviderPeer(post = post, isModerated = false)
            }.map { container ->
            // this adds the current state of the post to the cache
            stateStore.containers.update { cache ->
                val cachedContainer = cache[container.containerId]
                // if the container is not in the cache, add it
                if (cachedContainer == null) {
                    // A container seen for the first time is stored exactly as the response gave
                    // it.
                    return@update cache + (container.containerId to container)
                }else {
                    // unfinished cached videos missing from the response come first
                    val updatedVideos = cachedContainer.videos.filter { cachedVideo ->
                            cachedVideo.progress < 1f && cachedVideo.postId !in container.videos.map<GrokVideoPost, PostId> { it.postId }
                        } + container.videos.map<GrokVideoPost, GrokVideoPost> { videoPost ->
                            val cachedVideo = cachedContainer.videos.associateBy(
                                keySelector = { it.postId },
                                valueTransform = { it }
                            )[videoPost.postId]

                            // keep the cached progress of unfinished videos across refreshes
                            when {
                                // Progress of 1f counts as finished, so the response version
                                // replaces it. Cached 0.4 is kept; cached 1.0 is replaced.
                                cachedVideo != null && cachedVideo.progress < 1f -> cachedVideo
                                else -> videoPost
                            }
                        }

                    // The other fields come from the response. For example, cached A(0.5), B(1.0),
                    // C(0.3) plus response C, D gives A, C(0.3), D. B is dropped because it is
                    // finished and absent from the response.
                    cache +( container.containerId to container.copy(videos = updatedVideos))
                }
            }
            // The list holds the unmerged response container, but only its id leaves this method.
            container
        }
        return containers.map(GrokMediaContainer::containerId)
    }

    /**
     * Page and cursor are forwarded unchanged, and the call runs on the client's dispatcher.
     */
    override suspend fun fetchPage(page: Int, cursor: String?): Any? {
        val apiClient = mediaRepository
        return when (variant) {
            0 -> withContext(apiClient.dispatcher) { DorvoTraState(apiClient, page, cursor)() }
            else -> withContext(apiClient.dispatcher) { ComposerImpl(apiClient, page, cursor)() }
        }
    }
}
