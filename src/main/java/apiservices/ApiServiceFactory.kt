package apiservices

/**
 * The user graph's factory of a network service on the gRPC service (imagine media 2, api service 3, api client 1, api repository 0), told apart by [index]. Imagine media (2) is the media containers' reads on the
 * Media service, on the connection of the chat client [d0], on the context [d3]; the others are not in the build yet.
 */
class ApiServiceFactory(
    @JvmField val d0: gg.a_2,
    @JvmField val d1: gg.a_2,
    @JvmField val d2: gg.a_2,
    @JvmField val d3: gg.a_2,
    @JvmField val index: Int,
) : nf.c_2 {
    override fun get(): Any? = when (index) {
        2 -> app.api.ApiClient(pellevo.GrpcMediaClient((d0.get() as pellevo.GrpcChatClient).client), d3.get() as kotlin.coroutines.CoroutineContext)
        else -> throw IllegalStateException("binding $index of ApiServiceFactory is not in the build yet")
    }
}
