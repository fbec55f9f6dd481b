package datastores

/**
 * The user graph's factory of the media data store: the user's media containers read through the
 * media network service [d0], tracked by [d1], on the context [d2].
 */
class MediaDataStoreFactory(
    @JvmField val d0: gg.a_2,
    @JvmField val d1: gg.a_2,
    @JvmField val d2: gg.a_2,
) : nf.c_2 {
    override fun get(): Any? = grok.media.GrokMediaContainerRepository(
        d0.get() as app.api.ApiClient,
        d1.get() as app.media.like.TimedFetcher,
        d2.get() as kotlin.coroutines.CoroutineContext,
    )
}
