package credentials

/** The graph's factory of the second shared request interceptor; its product is not in the build yet. */
object InterceptorFactory : nf.c_2 {
    override fun get(): Any? =
        throw IllegalStateException("the interceptor of InterceptorFactory is not in the build yet")
}
