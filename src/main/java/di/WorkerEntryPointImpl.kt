package di

import cache.VideoGenerationResultCache
import caldaza.VideoGenerationLoggingHelper
import caldaza.VideoGenerationWorkCache
import caldaza.VideoGenerationWorkerEntryPoint
import java.util.function.Supplier
import repository.VideoGenRepository

/**
 * The user's graph handed to a video generation worker: the repository and result cache of the
 * user, and the app-wide work cache and logging helper. The user graph (`app.core.AppComponent2`)
 * is one; [WorkerEntryPointImpl] makes one of given suppliers.
 */
interface WorkerEntryPointImpl : VideoGenerationWorkerEntryPoint {
    val caldaZaRepositoryProvider: Supplier<VideoGenRepository>
    val resultCacheProvider: Supplier<VideoGenerationResultCache>
    val appComponent: AppGraph

    /** The app-wide part of the graph the worker uses (the app graph, `app.core.AppComponent`). */
    interface AppGraph {
        val videoGenerationWorkCacheProvider: Supplier<VideoGenerationWorkCache>
        val videoGenerationLoggingHelperProvider: Supplier<VideoGenerationLoggingHelper>

        companion object {
            /** An app-wide part made of the given suppliers. */
            operator fun invoke(
                videoGenerationWorkCacheProvider: Supplier<VideoGenerationWorkCache>,
                videoGenerationLoggingHelperProvider: Supplier<VideoGenerationLoggingHelper>,
            ): AppGraph = object : AppGraph {
                override val videoGenerationWorkCacheProvider = videoGenerationWorkCacheProvider
                override val videoGenerationLoggingHelperProvider = videoGenerationLoggingHelperProvider
            }
        }
    }
}

/** An entry point made of the given suppliers. */
fun WorkerEntryPointImpl(
    caldaZaRepositoryProvider: Supplier<VideoGenRepository>,
    resultCacheProvider: Supplier<VideoGenerationResultCache>,
    appComponent: WorkerEntryPointImpl.AppGraph,
): WorkerEntryPointImpl = object : WorkerEntryPointImpl {
    override val caldaZaRepositoryProvider = caldaZaRepositoryProvider
    override val resultCacheProvider = resultCacheProvider
    override val appComponent = appComponent
}
