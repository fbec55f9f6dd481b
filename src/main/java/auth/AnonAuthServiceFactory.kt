package auth

import app.core2.CredentialStore
import app.feedback.FeedbackReporter
import com.squareup.wire.GrpcClient
import kotlin.coroutines.CoroutineContext

/**
 * The graph's factory of the sign-in service. [authInit] is only asked when a call needs it, so
 * the use case (which itself takes this service) may be bound after this factory.
 */
class AnonAuthServiceFactory(
    private val grpcClient: nf.c_2,
    private val reporter: nf.c_2,
    private val authInit: nf.c_2,
    private val credentials: nf.c_2,
    private val ioContext: nf.c_2,
) : nf.c_2 {
    override fun get(): Any? = AnonAuthServiceImpl(
        GrpcClients { grpcClient.get() as GrpcClient },
        reporter.get() as FeedbackReporter,
        { authInit.get() },
        credentials.get() as CredentialStore,
        ioContext.get() as CoroutineContext,
    )
}
