package repofactories

import voice.AuthInitFactory

/**
 * The user graph's factory of a use case built from six bindings ([d0] to [d5], in the order the graph
 * passes them), told apart by [index]: 0 the auth initialisation use case (context, credential store,
 * analytics, anonymous sign-up service, main and I/O contexts), built as the app's graph builds it.
 * The other use cases (likes, tutorials, model selection, uploads, image queries, the camera) are not
 * in the build yet.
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
        else -> throw IllegalStateException("binding $index of UseCaseFactory is not in the build yet")
    }
}
