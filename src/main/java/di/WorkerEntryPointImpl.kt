package di

import cache.VideoGenerationResultCache
import caldaza.VideoGenerationLoggingHelper
import caldaza.VideoGenerationWorkCache
import caldaza.VideoGenerationWorkerEntryPoint
import java.util.function.Supplier
import repository.VideoGenRepository

/**
 * The user's graph handed to a video generation worker: the repository and result cache of the
 * user, and the app-wide work cache and logging helper.
 */
class WorkerEntryPointImpl(
    val caldaZaRepositoryProvider: Supplier<VideoGenRepository>,
    val resultCacheProvider: Supplier<VideoGenerationResultCache>,
    val appComponent: AppGraph,
) : VideoGenerationWorkerEntryPoint {

    /** The app-wide part of the graph the worker uses. */
    class AppGraph(
        val videoGenerationWorkCacheProvider: Supplier<VideoGenerationWorkCache>,
        val videoGenerationLoggingHelperProvider: Supplier<VideoGenerationLoggingHelper>,
    )
}
