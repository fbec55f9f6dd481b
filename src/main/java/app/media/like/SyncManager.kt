package app.media.like

import app.data.ApiClient
import media.ComponentProvider
import media.MediaPostPager
import app.feed.LocalLikeState
import app.like.LikeState
import app.post.PostRequest
import app.query.QueryRequest
import app.result.ApiResult
import app.result.Failure
import app.result.Success
import app.store.MediaContainerRepository
import image.args.ContainerId
import image.args.Local
import image.args.MediaContainer
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.plus
import zh.H0_2

class SyncManager(
    coroutineScope: CoroutineScope,
    private val apiClient: ApiClient,
    val store: MediaContainerRepository,
    private val defaultDispatcher: CoroutineContext,
    val fetcher: TimedFetcher,
    componentProvider: ComponentProvider,
) {
    /**
     * Both stateIn flows below run in this scope, so they share the caller's lifetime and run on
     * defaultDispatcher.
     */
    private val scope = coroutineScope + defaultDispatcher

    /** The context the like calls run on ([defaultDispatcher]), under the names callers use. */
    val dispatcher: CoroutineContext get() = defaultDispatcher
    val context: CoroutineContext get() = defaultDispatcher

    private val source = componentProvider.providers.let {
        MediaPostPager(it.apiClient.get(), it.file.get())
    }

    /**
     * Holds the optimistic like changes; a container added here shows as liked before the server
     * answers.
     */
    private val state = MutableStateFlow(LocalLikeState.EMPTY)

    /** Pager containers combined with the local like state. */
    private val sourceFlow = combine(source.flow, state) { containers, likeState ->
        LikeState(containers = containers, localLikeState = likeState)
    }.stateIn(scope, H0_2.a, LikeState())

    /**
     * Like state combined with the stored containers and the local containers
     * that are still waiting for their server container id.
     */
    val flow = combine(sourceFlow, store.containersView, fetcher.state) { likeState, stored, pending ->
        likeState.copy(storedContainers = stored, pendingContainers = pending)
    }.stateIn(scope, H0_2.a, LikeState())

    /**
     * Sync a like request to server.
     *
     * [containerId] is marked active right away and reverted if the request fails.
     */
    suspend fun subscribe(containerId: MediaContainer): ApiResult<MediaContainer> {
        // Optimistic UI so optimistic change of state
        markActive(containerId)

        // On success the server's payload is dropped and the requested id is returned instead.
        val result = when (val response = apiClient.subscribe(containerId)) {
            is Failure -> response
            is Success -> Success(containerId)
        }

        // Undo the optimistic mark only on failure; the result itself is passed back unchanged.
        if (result.errorOrNull() != null) removeContainer(containerId)
        return result
    }

    suspend fun fetchContainer(
        localContainerId: Local,
        query: PostRequest,
    ): ApiResult<MediaContainer> {
        // Already being posted: wait for its server container id instead
        if (localContainerId in fetcher.state.value) {
            // Keys are added in this class only after a successful post, so this wait normally
            // finds the server id at once. It fails after 10 seconds otherwise.
            return fetcher.fetchWithTimeout(localContainerId, 10.seconds)
        }

        // Optimistically mark it before the request completes
        markActive(localContainerId)

        val result = apiClient.post(query)
        // Undo the optimistic mark and drop any server-id mapping for this local id before the
        // failure is returned below.
        if (result.errorOrNull() != null) {
            updateState {
                it.withoutContainer(localContainerId)
            }

            store.setContainerFlag(localContainerId, false)

            fetcher.state.update {
                it - localContainerId
            }
        }

        val container = when (result) {
            is Failure -> return result
            is Success -> result.value
        }

        // A server response carrying a Local id is turned into a Failure.
        val serverContainerId = container.containerId as? MediaContainer
            ?: return Failure(
                IllegalStateException("Expected server post to have server container ID")
            )

        // The local id's value stays the stable key, so the item keeps its identity after the
        // local id is swapped for the server id.
        store.putContainer(container.let {
            // Mark it liked and keep the local id as its stable key
            it.copy(isLiked = true).copy(
                stableKey = localContainerId.value,
            )
        })

        // Now we can add server ID to this
        fetcher.state.update {
            // Publishing the mapping releases any fetchWithTimeout call waiting on this local id.
            it + (localContainerId to serverContainerId)
        }

        // Afterwards the server id sits once, at the end of the liked list, and the local id is
        // gone.
        updateState { state ->
            // Remove local container and replace with server's instead.
            state
                .withoutContainer(localContainerId)
                .withoutContainer(serverContainerId)
                .withContainer(serverContainerId)
        }
        // Remove local container (but not server one)
        store.removeContainer(localContainerId)
        return Success(serverContainerId)
    }

    suspend fun post(text: String): ApiResult<MediaContainer> {
        val container = when (val response = apiClient.post(QueryRequest(text))) {
            is Failure -> return response
            is Success -> response.value
        }

        val serverContainerId = container.containerId as? MediaContainer
            ?: return Failure(
                IllegalStateException("Expected server post to have server container ID")
            )

        // Unlike fetchContainer, nothing is marked until the server answers, so a failure needs no
        // revert.
        store.putContainer(container.copy(isLiked = true))

        // Now we can add server ID to this
        state.update {
            it.withContainer(container.containerId)
        }
        return Success(serverContainerId)
    }

    /**
     * Adds [containerId] to the local like state and flags it in the store.
     */
    private fun markActive(containerId: ContainerId) {
        state.update {
            it.withContainer(containerId)
        }

        // Store flag is set after the in-memory state, matching the order used when reverting.
        store.setContainerFlag(containerId, true)
    }

    /**
     * Reverts [markActive] for [containerId].
     */
    fun removeContainer(containerId: ContainerId) {
        updateState {
            it.withoutContainer(containerId)
        }

        store.setContainerFlag(containerId, false)
    }

    private fun updateState(block: (LocalLikeState) -> LocalLikeState) = state.update {
        block(it)
    }

    /** Pages the user's media again from the first page; false when nothing came. */
    suspend fun reloadMedia(): Boolean = source.refresh()
}
