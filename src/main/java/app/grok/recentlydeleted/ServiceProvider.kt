/*
 * Builds one of six kinds of object on demand, chosen by a private kind code that each public
 * constructor fixes. Every kind reads two providers, the dependency and the context provider, and
 * casts what their get() returns to the types that branch needs. Kinds 0 to 3 pair a store, a
 * session factory or a feed factory with a coroutine context. Kind 4 assembles a RemoteConfigApi
 * client, and any other kind builds a UserAgentInterceptor.
 */
package app.grok.recentlydeleted

import app.binding.StoreBindings
import app.config2.UserComponentProvider
import app.connection.Connection
import app.content.ServiceProvider2
import app.core2.UserAgentInterceptor
import app.coroutines.MainCoroutineContext
import app.data.PrimaryStore
import app.data.SecondaryStore
import app.di.SessionFactoryProvider
import app.feed.stack.FeedFactory
import app.init.ServiceLocator
import app.network.HeaderSource
import app.network.factory.NetworkProviders
import app.remoteconfig.network.HeaderInterceptor
import app.remoteconfig.network.RemoteConfigApi
import app.session.SessionFactory
import app.util.AppHelpers
import com.google.android.gms.internal.play_billing.t0_2
import com.google.firebase.messaging.s_2
import gg.a_2
import gi.G_2
import gi.H_2
import kotlin.coroutines.CoroutineContext
import nf.c_2
import nf.d_2

// One factory class serving several bindings; `kind` selects what get() builds.
class ServiceProvider private constructor(
  private val kind: Int,
  private val dependency: a_2<*>,
  private val contextProvider: c_2<*>,
) : c_2<Any> {

  constructor(provider: NetworkProviders, context: MainCoroutineContext) : this(3, provider, context)

  constructor(provider: SessionFactoryProvider, mainContext: MainCoroutineContext) : this(2, provider, mainContext)

  constructor(dataGatewayInterceptor: a_2<*>, headerSource: ServiceProvider2) : this(4, dataGatewayInterceptor, headerSource)

  constructor(userAgent: a_2<*>, setFactory: d_2<*>) : this(5, userAgent, setFactory)

  /**
   * Kinds 0 and 1 take the same provider types, so the extra Byte on the next constructor is the
   * only thing that selects kind 1.
   */
  constructor(provider: c_2<*>, coroutineContext: MainCoroutineContext) : this(0, provider, coroutineContext)

  constructor(provider: c_2<*>, coroutineContext: MainCoroutineContext, unused: Byte) : this(1, provider, coroutineContext)

  /**
   * No cast is checked against the constructor that set kind, so a provider whose get() returns
   * another type fails here with ClassCastException.
   */
  override fun get(): Any {
    return when (kind) {
      0 -> t0_2.N(dependency.get() as PrimaryStore, contextProvider.get() as CoroutineContext)
      1 -> StoreBindings.bind(dependency.get() as SecondaryStore, contextProvider.get() as CoroutineContext)
      2 -> Connection(dependency.get() as SessionFactory, contextProvider.get() as CoroutineContext)
      3 -> UserComponentProvider(dependency.get() as FeedFactory, contextProvider.get() as CoroutineContext)
      4 -> {
        val interceptor = dependency.get() as HeaderInterceptor
        val headerSource = contextProvider.get() as HeaderSource
        val builder = s_2(13)
        val clientBuilder = G_2()
        // The header interceptor goes onto the client builder before the header source is applied
        // to it and before the builder is passed on to H_2.
        clientBuilder.a(interceptor)
        AppHelpers.applyHeaderSource(clientBuilder, headerSource)
        builder.x = H_2(clientBuilder)
        builder.f("https://service.example/")
        builder.h().b(RemoteConfigApi::class.java) as RemoteConfigApi
      }
      else -> UserAgentInterceptor(dependency.get() as ServiceLocator, contextProvider.get() as Set<*>)
    }
  }

}
