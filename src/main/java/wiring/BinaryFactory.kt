package wiring

import app.config2.UserComponentProvider
import app.core.UserComponentFactory
import app.core2.UserAgentInterceptor
import app.init.ServiceLocator
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * The graph's factory of a binding built from two others, told apart by what [first] gives:
 * from the [ServiceLocator] and the set of extra headers (lines and header providers), the interceptor that adds the
 * User-Agent, request id and those headers; from an interceptor and the list of shared ones, an
 * HTTP client sending requests through that interceptor first, then the shared ones. From the
 * app graph's handle on the user graphs, the provider of the signed-in user's graph, built on
 * [second]'s context.
 */
class BinaryFactory(@JvmField val first: gg.a_2, @JvmField val second: gg.a_2) : nf.c_2 {
    override fun get(): Any? = when (val a = first.get()) {
        is ServiceLocator -> {
            @Suppress("UNCHECKED_CAST")
            UserAgentInterceptor(a, second.get() as Set<Any>)
        }
        is Interceptor -> {
            val builder = OkHttpClient.Builder().addInterceptor(a)
            for (interceptor in second.get() as Iterable<*>) builder.addInterceptor(interceptor as Interceptor)
            builder.build()
        }
        is UserComponentFactory -> UserComponentProvider(a, second.get() as kotlin.coroutines.CoroutineContext)
        else -> throw IllegalStateException("the binding of BinaryFactory from $a is not in the build yet")
    }
}
