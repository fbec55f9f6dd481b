package gateway

import app.remoteconfig.network.HeaderInterceptor

/**
 * The graph's factory of the data gateway's header interceptor (a new one each time, sharing no
 * session); the graph keeps one, which the gateway's client sends through and whose session the
 * config gateway sets.
 */
object DataGatewayInterceptorFactory : nf.c_2 {
    override fun get(): Any? = HeaderInterceptor()
}
