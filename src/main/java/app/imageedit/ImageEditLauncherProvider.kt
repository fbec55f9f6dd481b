/*
 * Builds one of two unrelated objects, chosen by factoryType: the first constructor sets 0 and
 * get() returns an ImageEditLauncher, while the second sets 1 and get() returns a
 * VideoGenerationRepository. Both constructors fill the same six fields, so each field's meaning
 * depends on factoryType. For example, dependencyFactory holds the request tracker provider in one
 * case and the SyncManager provider in the other. Every get() call builds a new object from fresh
 * provider results and casts them, so a provider of the wrong type makes get() throw
 * ClassCastException.
 */
package app.imageedit

import app.feedback.FeedbackReporter
import app.media.like.SyncManager
import config.ConfigHolder
import gg.a_2
import grok.media.GrokMediaContainerRepository
import kotlin.Any
import kotlinx.coroutines.CoroutineScope
import network.ImageEditNetworkService
import nf.b_2
import nf.c_2
import app.video.work.FeedbackEvent as CancellationHelper
import app.video.work.VideoGenerationRepository
import app.video.work.VideoGenerationWorkObserver
import generation.InputCache as WorkCache
import provider.DatabaseProvider as WorkManagerWrapper

class ImageEditLauncherProvider : c_2 {
    private val factoryType: Int
    private val serviceProvider: a_2
    private val storeProvider: a_2
    private val dependencyFactory: c_2
    private val observerProvider: a_2
    private val repositoryProvider: a_2
    private val instanceFactory: b_2

    constructor(
        imageEditNetworkService: a_2,
        mediaDataStore: a_2,
        requestTracker: c_2,
        grokAnalytics: a_2,
        mediaLikeRepository: a_2,
        coroutineScope: b_2
    ) {
        factoryType = 0
        serviceProvider = imageEditNetworkService
        storeProvider = mediaDataStore
        dependencyFactory = requestTracker
        observerProvider = grokAnalytics
        repositoryProvider = mediaLikeRepository
        instanceFactory = coroutineScope
    }

    constructor(
        workManagerWrapper: a_2,
        grokUserId: b_2,
        workCache: a_2,
        workObserver: a_2,
        cancellationHelper: a_2,
        mediaLikeRepository: c_2
    ) {
        // Parameters are stored in a different order than they are declared, so
        // mediaLikeRepository goes to dependencyFactory and is later cast to SyncManager.
        factoryType = 1
        serviceProvider = workManagerWrapper
        instanceFactory = grokUserId
        storeProvider = workCache
        observerProvider = workObserver
        repositoryProvider = cancellationHelper
        dependencyFactory = mediaLikeRepository
    }

    override fun get(): Any? {
        // Any value other than 0 takes the video branch.
        when (this.factoryType) {
            0 -> {
                // The coroutine scope is read from instanceFactory.a instead of a get() call,
                // unlike the other five dependencies.
                return ImageEditLauncher(serviceProvider.get() as ImageEditNetworkService, storeProvider.get() as GrokMediaContainerRepository, dependencyFactory.get() as ActiveRequestTracker, observerProvider.get() as FeedbackReporter, repositoryProvider.get() as SyncManager, instanceFactory.a as CoroutineScope)
            }
            else -> {
                return VideoGenerationRepository(serviceProvider.get() as WorkManagerWrapper, instanceFactory.a as ConfigHolder, storeProvider.get() as WorkCache, observerProvider.get() as VideoGenerationWorkObserver, repositoryProvider.get() as CancellationHelper, dependencyFactory.get() as SyncManager)
            }
        }
    }
}
