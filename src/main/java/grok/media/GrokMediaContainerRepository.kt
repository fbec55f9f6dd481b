/*
 * Keeps an in-memory map of media containers keyed by ContainerId in a MutableStateFlow, and
 * offers per-id flows, lookups and edits over it. Each write builds a new map from a fresh read
 * and commits it with a compareAndSet retry loop, so a concurrent writer's change is retried
 * rather than lost. fetchContainer checks the map first and loads only MediaContainer ids through
 * the ApiClient, storing what it gets. flowFor builds one flow per id, from this map for
 * MediaContainer ids or from the TimedFetcher's containers for Local ids, and caches it.
 */
package grok.media

import app.api.ApiClient
import app.api.LoadingState
import app.common.getValueOrNull
import app.connection.SuggestionCompletion
import app.defaults.ContainerStateDefaults
import app.feed.GrokMediaContainer
import app.media.like.TimedFetcher
import result.Result2
import app.ui.dispatch.ChildPageLoading
import image.args.ContainerId
import image.args.Local
import image.args.MediaContainer
import image.args.PostId
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import zh.z_2

public class GrokMediaContainerRepository(
    private val service: ApiClient,
    private val store: TimedFetcher,
    private val scope: CoroutineContext
) {
    /**
     * Writers replace the whole map, so compareAndSet can check it against the snapshot each loop
     * read.
     */
    val containers = MutableStateFlow<Map<ContainerId, GrokMediaContainer>>(ContainerStateDefaults.initialContainers)
    val containersView = containers.asStateFlow()

    /**
     * Holds the built flow for each container id, so repeated flowFor calls can reuse it.
     */
    private val flowCache = ChildPageLoading(50)

    @Suppress("UNCHECKED_CAST")
    public fun flowFor(containerId: ContainerId): Flow<GrokMediaContainer?> {
        // On a hit the cached flow is returned, and no new source is built.
        val existing = flowCache.get(containerId) as Flow<GrokMediaContainer?>?
        if (existing != null) return existing

        // MediaContainer ids read this repository's map, while Local ids read store.containers
        // instead.
        val source =
            when (containerId) {
                is MediaContainer ->
                    ActionRequirementUiState(containers, containerId, 1)
                is Local -> {
                    z_2.B(
                        ActionRequirementUiState(store.containers, containerId, 0),
                        SuggestionCompletion(null, containerId, this@GrokMediaContainerRepository, 2),
                    )
                }
            }

        // flowOn moves the upstream source onto scope before the flow is wrapped and cached under
        // containerId.
        val shared =
            z_2.k(
                source.flowOn(scope)
            ) as Flow<GrokMediaContainer?>

        flowCache.put(containerId, shared)
        return shared
    }

    /** The stored container [containerId], or null when it is not stored. */
    public fun findContainer(containerId: ContainerId): GrokMediaContainer? = getContainer(containerId)

    /**
     * This reads the current snapshot without suspending and gives null when the id has no entry.
     */
    public fun getContainer(containerId: ContainerId): GrokMediaContainer? =
        containersView.value[containerId]

    public fun putContainer(container: GrokMediaContainer) {
        var isUpdated = false
        // If another writer changes containers between the read and compareAndSet, the loop
        // retries. An existing id is replaced, so {A} plus a new A is still one entry.
        while (!isUpdated) {
            val currentValue = containers.value
            val newValue = currentValue + (container.containerId to container)
            isUpdated = containers.compareAndSet(currentValue, newValue)
        }
    }

    public fun updateContainer(
        containerId: ContainerId,
        transform: (GrokMediaContainer) -> GrokMediaContainer
    ) {
        var isUpdated = false
        while (!isUpdated) {
            val currentValue = containers.value
            // The copy keeps the read snapshot untouched. An absent id leaves the copy equal to
            // it, so one pass succeeds and collectors get no new value.
            val newValue = currentValue.toMutableMap()
            newValue[containerId]?.let {
                newValue[containerId] = transform(it)
            }
            isUpdated = containers.compareAndSet(currentValue, newValue)
        }
    }

    public fun removeContainer(containerId: ContainerId) {
        var isUpdated = false
        while (!isUpdated) {
            val currentValue = containers.value
            // Removing an absent id gives an equal map, so the first compareAndSet succeeds.
            val newValue = currentValue - containerId
            isUpdated = containers.compareAndSet(currentValue, newValue)
        }
    }

    @Suppress("UNCHECKED_CAST")
    public fun removePost(parentPostId: ContainerId, postId: PostId) {
        // With kind 0, the filter drops videos with this postId. It keeps the container as it is
        // when it holds at most one video and no images.
        updateContainer(parentPostId, GrokMediaPostFilter(0, postId) as (GrokMediaContainer) -> GrokMediaContainer)
    }

    public suspend fun fetchContainer(
        containerId: ContainerId,
        store: Boolean
    ): GrokMediaContainer? =
        getContainer(containerId) ?: ((containerId as? MediaContainer)?.let { mediaContainer ->
            if (store) {
                // The load runs on the ApiClient's dispatcher. When getValueOrNull gives null,
                // nothing is stored and null is returned.
                val result = withContext(service.dispatcher, LoadingState(service, mediaContainer, null))

                (getValueOrNull(result as Result2<*>) as GrokMediaContainer?)?.also {
                    // The result is stored under its own containerId, not the id that was
                    // requested.
                    putContainer(
                        it
                    )
                }
            } else {
                null
            }
        })

    public fun setContainerFlag(
        containerId: ContainerId,
        isLiked: Boolean
    ) {
        var isUpdated = false
        while (!isUpdated) {
            val currentValue = containers.value
            val newValue = currentValue.toMutableMap()
            newValue[containerId]?.let {
                // Only isLiked changes, through the data-class copy, and absent ids leave the map
                // equal.
                newValue[containerId] = it.copy(isLiked = isLiked)
            }
            isUpdated = containers.compareAndSet(currentValue, newValue)
        }
    }

    public fun updateContainerById(containerId: Local, transform: (GrokMediaContainer) -> GrokMediaContainer) {
        // Same as updateContainer, but only Local ids are accepted at compile time.
        updateContainer(containerId, transform)
    }
}
