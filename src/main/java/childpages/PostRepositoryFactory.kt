package childpages

/**
 * The user graph's factory of the post repository of imagine media, told apart by [index]. Its products are not in the
 * build yet.
 */
class PostRepositoryFactory(
    @JvmField val d0: gg.a_2,
    @JvmField val d1: gg.a_2,
    @JvmField val index: Int = -1,
) : nf.c_2 {
    override fun get(): Any? = throw IllegalStateException("binding $index of PostRepositoryFactory is not in the build yet")
}
