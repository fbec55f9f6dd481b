package grpcservices

/**
 * The user graph's factory of the gRPC service on the video generation client, told apart by [index]. Its products are not in the
 * build yet.
 */
class GrpcServiceFactory(
    @JvmField val d0: gg.a_2,
    @JvmField val index: Int,
) : nf.c_2 {
    override fun get(): Any? = throw IllegalStateException("binding $index of GrpcServiceFactory is not in the build yet")
}
