package handlers

/**
 * The user graph's factory of a handler (cancellation 3, chat retry 4, content settings 1), told apart by [index]. Its products are not in the
 * build yet.
 */
class HandlerFactory(
    @JvmField val d0: gg.a_2,
    @JvmField val d1: gg.a_2,
    @JvmField val d2: gg.a_2,
    @JvmField val index: Int,
) : nf.c_2 {
    override fun get(): Any? = throw IllegalStateException("binding $index of HandlerFactory is not in the build yet")
}
