// Stand-in for androidx.work.WorkInfo (WorkManager, not served): the state of one enqueued work.
package androidx.work

import java.util.UUID

class WorkInfo(
    val id: UUID,
    val state: State,
    val tags: Set<String>,
    val outputData: Data = Data.EMPTY,
    val progress: Data = Data.EMPTY,
    val runAttemptCount: Int = 0,
) {
    enum class State {
        ENQUEUED,
        RUNNING,
        SUCCEEDED,
        FAILED,
        BLOCKED,
        CANCELLED;

        val isFinished: Boolean get() = this == SUCCEEDED || this == FAILED || this == CANCELLED
    }

    /**
     * Unlike WorkManager's WorkInfo, equality here leaves out runAttemptCount.
     */
    override fun equals(other: Any?): Boolean =
        other is WorkInfo && other.id == id && other.state == state && other.tags == tags &&
            other.outputData == outputData && other.progress == progress

    override fun hashCode(): Int = id.hashCode() * 31 + state.hashCode()

    override fun toString(): String = "WorkInfo{id='$id', state=$state, outputData=$outputData, tags=$tags, progress=$progress}"
}
