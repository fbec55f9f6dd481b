// Stand-in for androidx.work.WorkRequest (WorkManager, not served).
package androidx.work

import java.util.UUID

abstract class WorkRequest internal constructor(
    val id: UUID,
    val workerClassName: String,
    val inputData: Data,
    val tags: Set<String>,
    val expeditedPolicy: OutOfQuotaPolicy?,
)
