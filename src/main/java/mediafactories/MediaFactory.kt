package mediafactories

/**
 * The user graph's factory of a repository built from three bindings (media downloads, age gating, post loader, image queries). Only the image query handler
 * is in the build yet.
 */
class MediaFactory(
    @JvmField val d0: gg.a_2,
    @JvmField val d1: gg.a_2,
    @JvmField val d2: gg.a_2,
) : nf.c_2 {
    override fun get(): Any? = when (d2) {
        // The image query handler: on the chat's response handler, built by the use case factory.
        is repofactories.UseCaseFactory -> chat.ImagineResponseHandler(
            d0.get() as app.feedback.FeatureConfigRepository, d1.get() as chat.ImageMessageUpdater, d2.get() as app.chat4.ChatResponseHandler,
        )
        else -> throw IllegalStateException("MediaFactory is not in the build yet")
    }
}
