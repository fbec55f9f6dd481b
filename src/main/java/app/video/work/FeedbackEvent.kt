package app.video.work

import image.args.ContainerId
import java.util.concurrent.ConcurrentHashMap

/**
 * The containers whose video generation was enqueued and has not reported its result yet, each
 * with whether its input is keyed by the container id.
 */
class FeedbackEvent() {
    /**
     * As the graph's factory builds it, from the work manager, the post store and the network service.
     * The members its callers use ([prepare] by the repository, [pending] by the work observer) need
     * none of them, and no caller cancels a generation through it, so they are not kept.
     */
    constructor(
        workManager: provider.DatabaseProvider,
        postDataStore: grok.media.GrokMediaContainerRepository,
        networkService: repository.VideoGenRepository,
    ) : this()

    val pending: MutableMap<ContainerId, Boolean> = ConcurrentHashMap()

    /** Marks [containerId] as waiting for its video generation. */
    fun prepare(containerId: ContainerId, useContainerId: Boolean) {
        pending[containerId] = useContainerId
    }
}
