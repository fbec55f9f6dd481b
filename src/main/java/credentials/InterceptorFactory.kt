package credentials

import okhttp3.Interceptor

/**
 * The graph's factory of the second interceptor that every HTTP client of the app shares. It
 * takes nothing from the graph, so it has nothing to add: it sends each request on unchanged.
 */
object InterceptorFactory : nf.c_2 {
    override fun get(): Any? = Interceptor { chain -> chain.proceed(chain.request()) }
}
