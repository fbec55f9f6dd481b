package app.grok.recentlydeleted

import android.content.Context
import app.content.DateFormatter
import app.feedback.FeedbackReporter
import auth.AuthInitUseCase
import kotlin.coroutines.CoroutineContext
import pellevo.ChatClient

/**
 * The graph's factory of the recently deleted page's controller: each call builds a new one on
 * the chat client, the sign-in use case and the I/O context that the providers give.
 */
class ControllerProvider(
    private val chatClient: nf.c_2,
    private val authInit: nf.c_2,
    private val reporter: nf.c_2,
    private val context: nf.c_2,
    private val ioContext: nf.c_2,
) : nf.c_2 {
    override fun get(): Any? = RecentlyDeletedController(
        { chatClient.get() as ChatClient },
        authInit.get() as AuthInitUseCase?,
        reporter.get() as FeedbackReporter,
        DateFormatter(context.get() as Context),
        ioContext.get() as CoroutineContext,
    )
}
