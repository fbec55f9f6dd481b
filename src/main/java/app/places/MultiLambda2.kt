package app.places

import app.feed.FeedSectionId
import com.google.android.gms.internal.play_billing.l
import image.args.ContainerId
import kotlinx.coroutines.Job

/**
 * The image feed's task update for a container still generating (kind 6): the container's
 * previous time limit is cancelled and a new one starts, so a container that gets no further
 * update within [TIMEOUT_MILLIS] expires. Used as the remapping function of the queue's map.
 */
class MultiLambda2(
    private val queue: l,
    private val id: ContainerId,
    private val sectionId: FeedSectionId,
    private val kind: Int,
) {
    fun invoke(key: ContainerId, previous: Job?): Job {
        require(kind == 6) { "Unknown kind $kind" }
        previous?.cancel()
        return queue.expireAfter(id, TIMEOUT_MILLIS)
    }

    companion object {
        const val TIMEOUT_MILLIS = 60_000L
    }
}
