// Stand-in for androidx.work.WorkerParameters (WorkManager, not served).
package androidx.work

import java.util.UUID

class WorkerParameters(
    val id: UUID,
    val inputData: Data,
    val tags: Set<String>,
    val runAttemptCount: Int,
    /** Where the worker's progress goes: the running WorkManager's record of this work. */
    internal val progressUpdater: (Data) -> Unit,
)
