package historyfactories

/**
 * The user graph's factory of a repository built from six bindings (file uploads, history changes), told apart by the first:
 * on the context, the file upload repository. History changes are not in the build yet.
 */
class ChatViewModel(
    @JvmField val d0: gg.a_2,
    @JvmField val d1: gg.a_2,
    @JvmField val d2: gg.a_2,
    @JvmField val d3: gg.a_2,
    @JvmField val d4: gg.a_2,
    @JvmField val d5: gg.a_2,
) : nf.c_2 {
    override fun get(): Any? = when (val first = d0.get()) {
        is android.content.Context -> app.upload.ApiSettings(
            first, { d1.get() as pellevo.ChatClient }, d2.get() as auth.AuthInitUseCase?,
            d4.get() as app.feedback.FeedbackReporter, d3.get() as app.feedback.FeatureConfigRepository,
            d5.get() as kotlin.coroutines.CoroutineContext,
        )
        else -> throw IllegalStateException("ChatViewModel is not in the build yet")
    }
}
