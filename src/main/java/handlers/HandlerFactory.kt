package handlers

/**
 * The user graph's factory of a handler (cancellation 3, chat retry 4, content settings 1), told apart by [index]. Cancellation (3) is
 * the user's record of the containers whose video generation is pending, shared by the work observer and the video generation
 * repository (the graph caches it); chat retry (4) retries on the exception messages ([d1]); content settings are not in
 * the build yet.
 */
class HandlerFactory(
    @JvmField val d0: gg.a_2,
    @JvmField val d1: gg.a_2,
    @JvmField val d2: gg.a_2,
    @JvmField val index: Int,
) : nf.c_2 {
    override fun get(): Any? = when (index) {
        3 -> app.video.work.FeedbackEvent()
        4 -> app.chat4.GrokChatRetryHandler(d1)
        else -> throw IllegalStateException("binding $index of HandlerFactory is not in the build yet")
    }
}
