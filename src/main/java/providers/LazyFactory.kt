package providers

import app.core.AppComponent
import app.core.UserComponentFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * The graph's factory of a binding built from one other binding, told apart by [kind]:
 * 0 the app's HTTP client, which sends every request through the interceptors that [source]
 * provides, in their order; 1 the factory of the users' graphs under the application's graph that
 * [source] is. The other kinds' products (3 and 5 context-bound services) are not in the build yet.
 */
class LazyFactory(@JvmField val source: Any?, @JvmField val kind: Int) : nf.c_2 {
    constructor(source: gg.a_2) : this(source, 0)

    override fun get(): Any? = when (kind) {
        0 -> {
            val builder = OkHttpClient.Builder()
            for (interceptor in (source as gg.a_2).get() as Iterable<*>) {
                builder.addInterceptor(interceptor as Interceptor)
            }
            builder.build()
        }
        // The factory of the users' graphs, built under the application's graph ([source]).
        1 -> UserComponentFactory(source as AppComponent)
        else -> throw IllegalStateException("binding $kind of LazyFactory is not in the build yet")
    }
}
