package network

/** The graph's factory of the network state binding; its product is not in the build yet. */
object NetworkFactory : nf.c_2 {
    override fun get(): Any? =
        throw IllegalStateException("the network binding of NetworkFactory is not in the build yet")
}
