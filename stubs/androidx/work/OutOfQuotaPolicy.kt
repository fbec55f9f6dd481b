// Stand-in for androidx.work.OutOfQuotaPolicy (WorkManager, not served).
package androidx.work

enum class OutOfQuotaPolicy {
    RUN_AS_NON_EXPEDITED_WORK_REQUEST,
    DROP_WORK_REQUEST,
}
