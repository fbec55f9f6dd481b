package historyfactories

/**
 * The user graph's factory of history repositories, from the history service [module]: each call
 * builds the conversation history's repository on the chat client, signed in as the user's
 * sign-in use case is.
 */
class FetchAllPromptsBlock(@JvmField val module: HistoryServiceModule) : nf.c_2 {
    override fun get(): Any? {
        val authInit = module.authInitialisationUseCase.get() as auth.AuthInitUseCase
        return app.session.ConversationHistoryRepo(
            authInit.signInService,
            app.core2.ClientProvider { module.api.get() as pellevo.ChatClient },
            module.analytics.get() as app.feedback.FeedbackReporter,
            authInit,
            module.dateFormatter.get() as app.content.DateFormatter,
            module.ioContext.get() as kotlin.coroutines.CoroutineContext,
        )
    }
}
