package di

import com.squareup.wire.GrpcClient
import pellevo.ChatClient

/**
 * The graph's factory of a binding built from another ([source]), told apart by [index]:
 * 4 the chat service of the gRPC client that [source] provides. Made from two providers, it
 * gives the list of both products (the interceptors that every HTTP client of the app shares,
 * in that order). Products of other indices (the credentials interceptor, the analytics tracker,
 * the HTTP service) are not in the build yet.
 */
class ProviderFactory(
    @JvmField val source: gg.a_2,
    @JvmField val index: Int,
    @JvmField val second: gg.a_2?,
) : nf.c_2 {
    constructor(source: gg.a_2, index: Int) : this(source, index, null)

    constructor(first: gg.a_2, second: gg.a_2) : this(first, -1, second)

    override fun get(): Any? = when {
        second != null -> listOf(source.get(), second.get())
        index == 4 -> (source.get() as GrpcClient).create(ChatClient::class)
        else -> throw IllegalStateException("binding $index of ProviderFactory is not in the build yet")
    }
}
