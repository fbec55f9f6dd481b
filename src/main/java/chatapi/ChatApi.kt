package chatapi

/**
 * The user graph's factory of the chat's conversation repository, on the chat client ([d1]), the model
 * repository ([d2]), the auth initialisation ([d6]), analytics ([d3]) and the I/O context ([d10]).
 */
class ChatApi(
    @JvmField val d0: gg.a_2,
    @JvmField val d1: gg.a_2,
    @JvmField val d2: gg.a_2,
    @JvmField val d3: gg.a_2,
    @JvmField val d4: gg.a_2,
    @JvmField val d5: gg.a_2,
    @JvmField val d6: gg.a_2,
    @JvmField val d7: gg.a_2,
    @JvmField val d8: gg.a_2,
    @JvmField val d9: gg.a_2,
    @JvmField val d10: gg.a_2,
) : nf.c_2 {
    override fun get(): Any? = app.dorvotra.ConversationRepository(
        { d1.get() as pellevo.ChatClient }, d6.get() as auth.AuthInitUseCase?,
        d3.get() as app.feedback.FeedbackReporter, d10.get() as kotlin.coroutines.CoroutineContext,
        d2.get() as app.grok.models.ModelRepository,
    )
}
