package gateway

/**
 * The graph's factory of the data gateway's header interceptor (a new one each time, sharing no
 * session); that interceptor is not in the build yet.
 */
object DataGatewayInterceptorFactory : nf.c_2 {
    override fun get(): Any? =
        throw IllegalStateException("the data gateway's header interceptor is not in the build yet")
}
