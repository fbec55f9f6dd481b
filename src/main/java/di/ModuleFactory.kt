package di

import app.feedback.FeatureConfigRepository
import app.remoteconfig.network.ConfigStore
import com.squareup.wire.GrpcClient
import okhttp3.OkHttpClient
import okhttp3.Protocol

/**
 * The graph's factory of a binding built from another ([source]), told apart by [index]:
 * 4 the gRPC client of the back end, on the app's HTTP client speaking HTTP/2 by prior
 * knowledge, at the URL in the system property `grom.backend.url`; 8 the data gateway's config
 * store, kept in the data store that [source] gives; 6 the feature configuration, which the
 * config repository of [source] is. With a [module], the binding is that module's startup
 * initializer. Products of other indices (flags, the conversation module, the initializers) are
 * not in the build yet.
 */
class ModuleFactory(
    @JvmField val module: Any?,
    @JvmField val source: gg.a_2,
    @JvmField val index: Int,
) : nf.c_2 {
    constructor(source: gg.a_2, index: Int) : this(null, source, index)

    override fun get(): Any? = when {
        module == null && index == 4 -> {
            val http = (source.get() as OkHttpClient).newBuilder()
                .protocols(listOf(Protocol.H2_PRIOR_KNOWLEDGE))
                .build()
            val url = checkNotNull(System.getProperty(BACKEND_URL)) { "$BACKEND_URL is not set" }
            GrpcClient.Builder().client(http).baseUrl(url).build()
        }
        module == null && index == 8 -> source.get() as ConfigStore
        module == null && index == 6 -> source.get() as FeatureConfigRepository
        else -> throw IllegalStateException("binding $index of ModuleFactory is not in the build yet")
    }

    companion object {
        /** The system property that gives the back end's base URL. */
        const val BACKEND_URL = "grom.backend.url"
    }
}
