package search

/**
 * The user graph's factory of the search repository, told apart by [index]. Its products are not in the
 * build yet.
 */
class SearchRepositoryFactory(
    @JvmField val d0: gg.a_2,
    @JvmField val d1: gg.a_2,
    @JvmField val index: Int,
) : nf.c_2 {
    override fun get(): Any? = throw IllegalStateException("binding $index of SearchRepositoryFactory is not in the build yet")
}
