package work

import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import kotlinx.coroutines.flow.Flow

/** The app's view of the work enqueued with [workManager]. */
class WorkScope(private val workManager: WorkManager) {
    /** The work matching [query], again each time one of them changes. */
    fun workInfosFlow(query: WorkQuery): Flow<List<WorkInfo>> = workManager.getWorkInfosFlow(query)
}
