package app.video.work

import image.args.ContainerId
import java.util.concurrent.ConcurrentHashMap

/**
 * The containers whose video generation was enqueued and has not reported its result yet, each
 * with whether its input is keyed by the container id.
 */
class FeedbackEvent {
    val pending: MutableMap<ContainerId, Boolean> = ConcurrentHashMap()

    /** Marks [containerId] as waiting for its video generation. */
    fun prepare(containerId: ContainerId, useContainerId: Boolean) {
        pending[containerId] = useContainerId
    }
}
