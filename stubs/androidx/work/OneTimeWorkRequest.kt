// Stand-in for androidx.work.OneTimeWorkRequest (WorkManager, not served): work run once.
package androidx.work

import java.util.UUID

class OneTimeWorkRequest private constructor(
    id: UUID,
    workerClassName: String,
    inputData: Data,
    tags: Set<String>,
    expeditedPolicy: OutOfQuotaPolicy?,
) : WorkRequest(id, workerClassName, inputData, tags, expeditedPolicy) {

    class Builder(workerClass: Class<out ListenableWorker>) {
        private val workerClassName: String = workerClass.name
        private var inputData: Data = Data.EMPTY
        private val tags = linkedSetOf(workerClass.name)
        private var expeditedPolicy: OutOfQuotaPolicy? = null

        fun setInputData(inputData: Data): Builder = apply { this.inputData = inputData }

        fun addTag(tag: String): Builder = apply { tags.add(tag) }

        fun setExpedited(policy: OutOfQuotaPolicy): Builder = apply { expeditedPolicy = policy }

        fun build(): OneTimeWorkRequest =
            OneTimeWorkRequest(UUID.randomUUID(), workerClassName, inputData, tags.toSet(), expeditedPolicy)
    }
}
