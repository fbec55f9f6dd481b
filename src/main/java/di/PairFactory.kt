package di

/**
 * The graph's factory of a binding of the app's [context] and the credential store ([index] 1 the
 * credentials service). Its product is not in the build yet.
 */
class PairFactory(
    @JvmField val context: gg.a_2,
    @JvmField val credentials: gg.a_2,
    @JvmField val index: Int,
) : nf.c_2 {
    override fun get(): Any? =
        throw IllegalStateException("binding $index of PairFactory is not in the build yet")
}
