package factories

/**
 * The user graph's factory of a history page source (paging 0, details 1), told apart by [index]. Its products are not in the
 * build yet.
 */
class ProviderFactory(
    @JvmField val d0: gg.a_2,
    @JvmField val d1: gg.a_2,
    @JvmField val d2: gg.a_2,
    @JvmField val index: Int,
) : nf.c_2 {
    override fun get(): Any? = throw IllegalStateException("binding $index of ProviderFactory is not in the build yet")
}
