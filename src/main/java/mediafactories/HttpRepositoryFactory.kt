package mediafactories

/**
 * The user graph's factory of an HTTP repository (media file downloads 0, search data 1), told apart by [index]. Its products are not in the
 * build yet.
 */
class HttpRepositoryFactory(
    @JvmField val d0: gg.a_2,
    @JvmField val d1: gg.a_2,
    @JvmField val d2: gg.a_2,
    @JvmField val d3: gg.a_2,
    @JvmField val index: Int = -1,
) : nf.c_2 {
    override fun get(): Any? = throw IllegalStateException("binding $index of HttpRepositoryFactory is not in the build yet")
}
