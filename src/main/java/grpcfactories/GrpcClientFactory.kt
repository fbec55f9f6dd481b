package grpcfactories

import com.squareup.wire.GrpcClient
import okhttp3.OkHttpClient
import okhttp3.Protocol

/**
 * The user graph's factory of a binding built from two others ([d0], [d1]), told apart by [index]:
 * 4 the gRPC client of the video generation service, on the app's HTTP client ([d0]) speaking HTTP/2
 * by prior knowledge, at the back end's address ([d1]). Indices 0 to 3 (upload limits, model access,
 * the voice environment, preference analytics) are not in the build yet.
 */
class GrpcClientFactory(
    @JvmField val d0: gg.a_2,
    @JvmField val d1: gg.a_2,
    @JvmField val index: Int,
) : nf.c_2 {
    override fun get(): Any? = when (index) {
        4 -> {
            val http = (d0.get() as OkHttpClient).newBuilder()
                .protocols(listOf(Protocol.H2_PRIOR_KNOWLEDGE))
                .build()
            GrpcClient.Builder().client(http).baseUrl(d1.get() as String).build()
        }
        else -> throw IllegalStateException("binding $index of GrpcClientFactory is not in the build yet")
    }
}
