package di

import app.core.AccountManagerFactory
import app.remoteconfig.network.ConfigGateway
import app.remoteconfig.network.ConfigStore
import app.remoteconfig.network.EntitySpan
import app.remoteconfig.network.HeaderInterceptor
import kotlin.coroutines.CoroutineContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient

/**
 * The graph's factory of a binding built from four others: the data gateway's API (from the
 * config store, the gateway's HTTP client, its header interceptor and the IO context) or the crash
 * settings' dependency (from a lazy context, analytics, feature config and the app's scope).
 * The gateway's API is the [ConfigGateway], calling the back end at the URL in the system property
 * `grom.backend.url`; the crash settings' dependency is not in the build yet.
 */
class CompositeFactory(
    @JvmField val first: gg.a_2,
    @JvmField val second: gg.a_2,
    @JvmField val third: gg.a_2,
    @JvmField val fourth: gg.a_2,
) : nf.c_2 {
    override fun get(): Any? = when (val store = first.get()) {
        is ConfigStore -> ConfigGateway(
            store,
            gg.a_2 {
                val url = checkNotNull(System.getProperty(ModuleFactory.BACKEND_URL)) { "${ModuleFactory.BACKEND_URL} is not set" }
                EntitySpan(second.get() as OkHttpClient, url.toHttpUrl())
            },
            third.get() as HeaderInterceptor,
            AccountManagerFactory,
            fourth.get() as CoroutineContext,
        )
        else -> throw IllegalStateException("the binding of CompositeFactory from $store is not in the build yet")
    }
}
