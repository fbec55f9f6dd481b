package di

import app.core2.ChildPageLambda
import app.core2.CredentialStore
import com.squareup.wire.GrpcClient
import pellevo.ChatClient

/**
 * The graph's factory of a binding built from another ([source]), told apart by [index]:
 * 4 the chat service of the gRPC client that [source] provides; 16 the credentials header
 * provider of the credential store that [source] provides (the sign-in headers of whatever
 * credentials it holds when a request is sent). Made from two providers, it
 * gives the list of both products (the interceptors that every HTTP client of the app shares,
 * in that order). Products of other indices (the analytics tracker, the HTTP service) are not
 * in the build yet.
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
        index == 16 -> ChildPageLambda(source.get() as CredentialStore)
        else -> throw IllegalStateException("binding $index of ProviderFactory is not in the build yet")
    }
}
