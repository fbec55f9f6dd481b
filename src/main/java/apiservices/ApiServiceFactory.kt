package apiservices

/**
 * The user graph's factory of a network service on the gRPC service (imagine media 2, api service 3, api client 1, api repository 0), told apart by [index]. Its products are not in the
 * build yet.
 */
class ApiServiceFactory(
    @JvmField val d0: gg.a_2,
    @JvmField val d1: gg.a_2,
    @JvmField val d2: gg.a_2,
    @JvmField val d3: gg.a_2,
    @JvmField val index: Int,
) : nf.c_2 {
    override fun get(): Any? = throw IllegalStateException("binding $index of ApiServiceFactory is not in the build yet")
}
