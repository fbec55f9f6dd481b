package app.imagefeed

import android.content.Context
import android.net.ConnectivityManager
import app.config.ConnectionConfig
import app.connection.FeedConnectionManager
import app.feedback.FeedbackReporter
import app.flow.HostImpl
import app.flow.ImagineSocketConnection
import app.flow.SelectionStore
import app.flow.SessionHolder
import feedapi.ApiClient
import grok.media.GrokMediaContainerRepository
import json.JsonSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * The user's image-generation socket and the feed it fills: the socket host, the registry of feed
 * components that need it (the connection manager opens the socket while one does and closes it
 * after a grace period), and the [repository] whose requests go out on it and whose sections its
 * answers fill.
 */
class ImageFeedSocket(
    context: Context,
    client: OkHttpClient,
    analytics: FeedbackReporter,
    scope: CoroutineScope,
    containers: GrokMediaContainerRepository,
    /** The feed's preset source, shown while nothing is generated. */
    presets: ApiClient = NoPresetFeed,
) {
    // The host's scope runs one coroutine at a time: the listener launches each message there, so they reach the feed in the order they arrive.
    val host = HostImpl(scope + Dispatchers.Default.limitedParallelism(1), Dispatchers.IO, ImagineSocketConnection(SessionHolder(addressed(client)), JsonSettings), analytics)
    val registry = SelectionStore(scope)
    val manager = FeedConnectionManager(
        ConnectionConfig(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?),
        scope,
        host,
        registry,
    )
    val repository = FeedRepository(
        presets,
        host,
        CacheHolder(context),
        analytics,
        Dispatchers.Default,
        manager,
        containers,
        FeedConfig(Dispatchers.Default, scope, containers),
    )

    init {
        scope.launch { host.events.collect(ImageFeedCollector(repository, 2)) }
        // The feed follows its preset source, in the repository's own scope.
        repository.coroutineScope.launch(block = ImageFeedStartAction(repository))
        // More images asked for while a generation ran are asked for once it ends.
        repository.coroutineScope.launch {
            repository.imageGenState.isGenerating.collect { generating ->
                if (!generating && repository.imageGenState.loadMorePending.value) repository.loadMore2()
            }
        }
    }

    companion object {
        /** The setting of the socket's address: a `ws://` or `wss://` URL that the socket goes to instead of its host. */
        const val URL_PROPERTY = "grom.imagine.url"

        /**
         * [client], sending the socket to the address in the system property [URL_PROPERTY] when
         * it is set (read as the socket opens); without it the socket goes to its own host.
         */
        fun addressed(client: OkHttpClient): OkHttpClient = client.newBuilder().addInterceptor(Interceptor { chain ->
            val address = System.getProperty(URL_PROPERTY)
                ?.replaceFirst(Regex("^ws(s?)://", RegexOption.IGNORE_CASE), "http$1://")
                ?.toHttpUrlOrNull()
            if (address == null) {
                chain.proceed(chain.request())
            } else {
                chain.proceed(chain.request().newBuilder().url(address).build())
            }
        }).build()
    }
}
