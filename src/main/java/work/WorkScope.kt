package work

import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import caldaza.FailedVideoGenerationResult
import caldaza.VideoGenerationResult
import generation.ProgressError
import generation.ProgressEvent
import generation.ProgressIdle
import json.JsonSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The app's view of the work enqueued with [workManager]. */
class WorkScope(private val workManager: WorkManager) {
    /** The work matching [query], again each time one of them changes. */
    fun workInfosFlow(query: WorkQuery): Flow<List<WorkInfo>> = workManager.getWorkInfosFlow(query)

    /**
     * The video generation work matching [query] as progress events: an error with the failure's
     * reason once a work has failed with a video generation failure as its output, else idle.
     */
    fun observe(query: WorkQuery): Flow<ProgressEvent> = workInfosFlow(query).map { infos ->
        val reason = infos.firstNotNullOfOrNull { info ->
            if (info.state != WorkInfo.State.FAILED) return@firstNotNullOfOrNull null
            val json = info.outputData.getString("output_result") ?: return@firstNotNullOfOrNull null
            val result = runCatching { JsonSettings.decode(json, VideoGenerationResult.serializer()) }.getOrNull()
            (result as? FailedVideoGenerationResult)?.reason
        }
        if (reason != null) ProgressError(reason) else ProgressIdle
    }
}
