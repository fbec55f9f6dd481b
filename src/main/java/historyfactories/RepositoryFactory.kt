package historyfactories

/**
 * The user graph's factory of a history or feature repository, told apart by [index]. Its products are not in the
 * build yet.
 */
class RepositoryFactory(
    @JvmField val d0: gg.a_2,
    @JvmField val d1: gg.a_2,
    @JvmField val d2: gg.a_2,
    @JvmField val d3: gg.a_2,
    @JvmField val d4: gg.a_2,
    @JvmField val index: Int = -1,
) : nf.c_2 {
    override fun get(): Any? = throw IllegalStateException("binding $index of RepositoryFactory is not in the build yet")
}
