/*
 * A provider whose get builds a different object according to kind. Kind 0 builds from
 * ClientSettings; the other kinds build a user component factory, a coroutine-context-based
 * object, wrappers around lazily resolved providers, or a ConnectionConfig. source is cast to
 * whatever type the chosen kind expects, so a mismatched source and kind only fail, with a
 * ClassCastException, when get is called.
 */
package app.network.factory

import app.client.ClientProvider
import app.connection.ProviderFactory
import app.connectivity.ConnectionConfig
import app.content.ServiceProvider
import app.content.ServiceProvider2
import app.core.AppComponent
import app.core.UserComponentFactory
import app.provider.ProviderWrapper
import app.settings.ClientSettings
import app.util.AppHelpers
import android.net.ConnectivityManager
import gi.G_2
import gi.H_2
import gi.s_2
import nf.c_2
import kotlin.coroutines.CoroutineContext
import java.util.concurrent.TimeUnit

class NetworkProviders(
    val source: Any,
    val kind: Int,
) : c_2 {

    /**
     * Fixes kind at 0, so get configures a builder from the ClientSettings supplied by the
     * interceptors provider.
     */
    constructor(interceptors: ServiceProvider2) : this(source = interceptors, kind = 0)

    @Suppress("UNCHECKED_CAST")
    override fun get(): Any {
        return when (kind) {
            0 -> {
                val chain = (this.source as ServiceProvider2).get() as ClientSettings
                val builder = G_2()
                AppHelpers.applyClientSettings(builder, chain)
                val timeUnit =
                    TimeUnit.SECONDS
                // Both durations are in seconds: 90 is passed to b and 20 to c.
                builder.b(90L, timeUnit)
                builder.c(20L, timeUnit)
                val loader = s_2()
                // The loader field is written under the loader's own monitor, and only then is the
                // loader started and attached to the builder.
                synchronized(loader) {
                    loader.b = 20
                }
                loader.c()
                builder.a = loader
                H_2(builder)
            }

            1 -> {
                UserComponentFactory((this.source as AppComponent).self)
            }

            2 -> {
                // The source's CoroutineContext is combined through plus with the element from
                // wh.K_2.d() before it is passed on.
                wh.H_2.a(
                    (this.source as MainCoroutineContext).get() as CoroutineContext +
                            wh.K_2.d()
                )
            }

            3 -> {
                val lazyProvider =
                    nf.a_2.b(AppHelpers.asObservable(this.source as ServiceProvider))
                ProviderWrapper(lazyProvider)
            }

            4 -> {
                val lazyProvider =
                    nf.a_2.b(AppHelpers.asObservable(this.source as ProviderFactory))
                ClientProvider(lazyProvider)
            }

            else -> {
                // Every kind outside 0 to 4, such as 5 or -1, ends here and expects source to
                // supply a ConnectivityManager.
                ConnectionConfig((this.source as ServiceProvider).get() as ConnectivityManager)
            }
        }
    }
}
