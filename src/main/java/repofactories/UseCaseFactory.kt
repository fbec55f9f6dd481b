package repofactories

import app.context.MainCoroutineContext
import app.rootnav.ServiceFactory

/**
 * The user graph's factory of a use case built from six bindings ([d0] to [d5], in the order the graph
 * passes them), told apart by [index]: 0 the auth initialisation use case (context, credential store,
 * analytics, anonymous sign-up service, main and I/O contexts), built as the app's graph builds it.
 * Without an index, the input controller and the image queries' response handler (below). The other use
 * cases (likes, tutorials, model selection, the camera) are not in the build yet. The app's providers
 * ([ServiceFactory]) build them.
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
        // The app's providers (ServiceFactory) build them, from the bindings in the order that
        // provider's constructors take them; the use case's main and I/O contexts are the app's.
        0 -> ServiceFactory(
            d0 as nf.b_2, d1, d2, d3 as nf.c_2,
            MainCoroutineContext(MainCoroutineContext.MAIN), MainCoroutineContext(MainCoroutineContext.IO),
        ).get()
        // Without an index the first binding tells them apart: the input controller (on the context) and the chat's response handler (on the chat store).
        -1 -> when (d0.get()) {
            is android.content.Context -> ServiceFactory(d0 as nf.b_2, d1, d2, d3, d4, d5 as nf.b_2).get()
            is chat.ChatStore -> ServiceFactory(d0, d1, d2, d3, d4, d5 as nf.b_2).get()
            else -> throw IllegalStateException("binding $index of UseCaseFactory is not in the build yet")
        }
        else -> throw IllegalStateException("binding $index of UseCaseFactory is not in the build yet")
    }
}
