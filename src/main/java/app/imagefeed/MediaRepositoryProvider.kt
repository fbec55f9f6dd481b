/*
 * Builds a MediaPostDataStore or a MediaContainerRepository, picked by which constructor created
 * the factory. Both constructors take three providers in different orders and store them so that
 * networkService always holds the data-source provider. Each get call resolves the providers again
 * and returns a new instance.
 */
package app.imagefeed

import app.analytics.api.MainCoroutineContext
import app.coroutines.WorkScope
import app.imagine.ImagineMediaNetworkService
import app.media.like.TimedFetcher
import app.mediapost.MediaPostDataStore
import app.network.call.DependencyProvider
import app.remoteconfig.network.Factory
import kotlin.coroutines.CoroutineContext

class MediaRepositoryProvider : Factory {
    /**
     * 1 from the first constructor, 0 from the second.
     */
    private val kind: Int
    /**
     * Holds the network service provider for kind 1 and the media post data store provider for
     * kind 0.
     */
    private val networkService: DependencyProvider
    private val provider: Factory
    private val computeContext: MainCoroutineContext

    constructor(imagineMediaNetworkService: DependencyProvider, provider: Factory, computeContext: MainCoroutineContext) {
        kind = 1
        this.networkService = imagineMediaNetworkService
        this.provider = provider
        this.computeContext = computeContext
    }

    /**
     * Parameter order differs from the first constructor, and the data store provider lands in
     * networkService.
     */
    constructor(provider: Factory, computeContext: MainCoroutineContext, mediaPostDataStore: DependencyProvider) {
        kind = 0
        this.provider = provider
        this.computeContext = computeContext
        this.networkService = mediaPostDataStore
    }

    override fun get(): Any {
        // Any nonzero kind builds a MediaPostDataStore, and provider must then yield a
        // TimedFetcher, while kind 0 expects a WorkScope from it; a mismatch throws
        // ClassCastException.
        if (this.kind != 0) {
            val networkService = this.networkService.get() as ImagineMediaNetworkService
            val timedFetcher = this.provider.get() as TimedFetcher
            val coroutineContext = this.computeContext.get() as CoroutineContext
            return MediaPostDataStore(networkService, timedFetcher, coroutineContext)
        }
        // Kind 0 builds a MediaContainerRepository on top of a MediaPostDataStore taken from
        // networkService.
        val workScope = this.provider.get() as WorkScope
        val coroutineContext2 = this.computeContext.get() as CoroutineContext
        val mediaPostDataStore = this.networkService.get() as MediaPostDataStore
        return MediaContainerRepository(workScope, coroutineContext2, mediaPostDataStore)
    }
}
