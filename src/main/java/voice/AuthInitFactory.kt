package voice

import android.content.Context
import app.core2.CredentialStore
import app.feedback.FeedbackReporter
import auth.AuthInitUseCase
import auth.EntitySpan
import kotlin.coroutines.CoroutineContext
import kotlin.time.Clock

/** The graph's factory of the use case that makes sure credentials are stored before a back-end call. */
class AuthInitFactory(
    private val context: gg.a_2,
    private val credentials: gg.a_2,
    private val analytics: gg.a_2,
    private val anonAuthService: gg.a_2,
    private val mainContext: gg.a_2,
    private val ioContext: gg.a_2,
) : nf.c_2 {
    override fun get(): Any? = AuthInitUseCase(
        context.get() as Context,
        credentials.get() as CredentialStore,
        analytics.get() as FeedbackReporter,
        anonAuthService.get() as EntitySpan,
        // As the root graph passes them: the toast after the last failed try is shown on the main
        // thread, the error is read on the I/O one.
        mainContext.get() as CoroutineContext,
        ioContext.get() as CoroutineContext,
        Clock.System,
    )
}
