package grpcfactories

import app.core2.CredentialStore
import app.feedback.FeatureConfigRepository
import app.grok.models.GrokConfigManager
import com.squareup.wire.GrpcClient
import okhttp3.OkHttpClient
import okhttp3.Protocol

/**
 * The user graph's factory of a binding built from two others ([d0], [d1]), told apart by [index]:
 * 1 the model access ([GrokConfigManager] on the credential store [d0] and the remote config [d1], as
 * `app.connection.ProviderFactory` kind 1 builds it); 4 the gRPC client of the
 * video generation service, on the app's HTTP client ([d0]) speaking HTTP/2 by prior knowledge, at
 * the back end's address ([d1]). Indices 0, 2 and 3 (upload limits, the voice environment,
 * preference analytics) are not in the build yet.
 */
class GrpcClientFactory(
    @JvmField val d0: gg.a_2,
    @JvmField val d1: gg.a_2,
    @JvmField val index: Int,
) : nf.c_2 {
    override fun get(): Any? = when (index) {
        1 -> GrokConfigManager(d0.get() as CredentialStore, d1.get() as FeatureConfigRepository)
        4 -> {
            val http = (d0.get() as OkHttpClient).newBuilder()
                .protocols(listOf(Protocol.H2_PRIOR_KNOWLEDGE))
                .build()
            GrpcClient.Builder().client(http).baseUrl(d1.get() as String).build()
        }
        else -> throw IllegalStateException("binding $index of GrpcClientFactory is not in the build yet")
    }
}
