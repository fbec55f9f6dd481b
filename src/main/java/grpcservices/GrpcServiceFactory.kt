package grpcservices

/**
 * The user graph's factory of the gRPC service on the video generation client, told apart by [index]: 4 the chat client on it. The
 * others are not in the build yet.
 */
class GrpcServiceFactory(
    @JvmField val d0: gg.a_2,
    @JvmField val index: Int,
) : nf.c_2 {
    override fun get(): Any? = when (index) {
        4 -> (d0.get() as com.squareup.wire.GrpcClient).create(pellevo.ChatClient::class)
        else -> throw IllegalStateException("binding $index of GrpcServiceFactory is not in the build yet")
    }
}
