package servicefactories

import app.feedback.FeedbackReporter
import app.video.CaldaZaRepository
import auth.AuthInitUseCase
import com.squareup.wire.GrpcClient
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import voice.AnonSignUpUnavailable

/**
 * The user graph's factory of a service built from five bindings ([d0] to [d4], in the order the graph
 * passes them), told apart by [index]: 0 the anonymous sign-up service that the auth use case falls
 * back on (unavailable until the user graph comes in; the app graph uses auth.AnonAuthServiceImpl); 1 the video generation repository
 * on the gRPC client [d1], reporting to [d2], signing in through [d3], reading on [d4], its calls in
 * scope [d0]. The graph's other services (downloads, work observer, search, image edit, preference
 * sync) are not in the build yet.
 */
class NetworkServiceFactory(
    @JvmField val d0: gg.a_2,
    @JvmField val d1: gg.a_2,
    @JvmField val d2: gg.a_2,
    @JvmField val d3: gg.a_2,
    @JvmField val d4: gg.a_2,
    @JvmField val index: Int = -1,
) : nf.c_2 {
    override fun get(): Any? = when (index) {
        0 -> AnonSignUpUnavailable
        1 -> CaldaZaRepository(
            d0.get() as CoroutineScope,
            d1.get() as GrpcClient,
            d2.get() as FeedbackReporter,
            d3.get() as AuthInitUseCase,
            d4.get() as CoroutineContext,
        )
        else -> throw IllegalStateException("binding $index of NetworkServiceFactory is not in the build yet")
    }
}
