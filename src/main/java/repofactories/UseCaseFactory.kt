package repofactories

import voice.AuthInitFactory

/**
 * The user graph's factory of a use case built from six bindings ([d0] to [d5], in the order the graph
 * passes them), told apart by [index]: 0 the auth initialisation use case (context, credential store,
 * analytics, anonymous sign-up service, main and I/O contexts), built as the app's graph builds it.
 * Without an index, the input controller and the image queries' response handler (below). The other use
 * cases (likes, tutorials, model selection, the camera) are not in the build yet.
 */
class UseCaseFactory(
    @JvmField val d0: gg.a_2,
    @JvmField val d1: gg.a_2,
    @JvmField val d2: gg.a_2,
    @JvmField val d3: gg.a_2,
    @JvmField val d4: gg.a_2,
    @JvmField val d5: gg.a_2,
    @JvmField val index: Int = -1,
) : nf.c_2 {
    override fun get(): Any? = when (index) {
        0 -> AuthInitFactory(d0, d1, d2, d3, d4, d5).get()
        // Without an index the first binding tells them apart: the input controller (on the context) and the chat's response handler (on the chat store).
        -1 -> when (val first = d0.get()) {
            is android.content.Context -> app.attachment.InputController(
                first, d1.get() as coil3.ImageLoader, d2.get() as app.upload.ApiConfig, d3.get() as app.feedback.FeedbackReporter,
                d4.get() as app.feedback.FeatureConfigRepository, kotlinx.coroutines.Dispatchers.IO, d5.get() as kotlinx.coroutines.CoroutineScope,
            )
            is chat.ChatStore -> app.chat4.ChatResponseHandler(
                first, d1.get() as chat.ImageMessageUpdater, d2.get() as app.upload.ApiConfig, d3.get() as app.feedback.FeedbackReporter,
                d4.get() as app.feedback.FeatureConfigRepository, d5.get() as android.content.Context,
            )
            else -> throw IllegalStateException("binding $index of UseCaseFactory is not in the build yet")
        }
        else -> throw IllegalStateException("binding $index of UseCaseFactory is not in the build yet")
    }
}
